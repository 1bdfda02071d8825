package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.common.AppObserver
import agregator.taxi.base.data.db.SessionManager
import agregator.taxi.fintaxidriver.R
import agregator.taxi.fintaxidriver.signIn
import agregator.taxi.fintaxidriver.texts
import agregator.taxi.fintaxidriver.typePin
import agregator.taxi.fintaxidriver.ui.AuthActivity
import agregator.taxi.fintaxidriver.waitFor
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J3: a signed-in driver unlocks with the PIN; a wrong PIN, "clear PIN" and five minutes in the background. */
@RunWith(RobolectricTestRunner::class)
class UnlockTest {
    private val phone = "+79120000003"
    private val pin = "4321"

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Waits until [from] has started an activity of class [target] and returns its intent. */
    private fun started(from: Activity, target: Class<*>): Intent {
        var found: Intent? = null
        waitFor("${target.simpleName} started") {
            generateSequence { shadowOf(from).nextStartedActivity }.forEach { if (it.component?.className == target.name) found = it }
            found != null
        }
        return found!!
    }

    /** The launcher with a stored session leads to the PIN screen; the launcher is closed as it finishes. */
    private fun openPinScreen(): ActivityController<PasswordActivity> {
        // Crashlytics' handler ends the test JVM on an uncaught error in a background thread (Firebase sessions
        // under Robolectric): print it instead.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(System.out) }
        signIn(phone, pin)
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup()
        val intent = started(auth.get(), PasswordActivity::class.java)
        assertTrue(auth.get().isFinishing)
        auth.pause().stop().destroy()
        return Robolectric.buildActivity(PasswordActivity::class.java, intent).setup()
    }

    private fun isLogged() = runBlocking { GlobalContext.get().get<SessionManager>().getSession().isLogged }

    @Test
    fun rightPinOpensMainScreenAndFiveMinutesAwayAskForItAgain() {
        val password = openPinScreen()
        password.get().typePin(pin)
        val mainIntent = started(password.get(), Main2Activity::class.java)
        assertEquals(0, mainIntent.getIntExtra("intent_extra_tab_index", -9))
        assertTrue(password.get().isFinishing)
        assertTrue(isLogged())
        password.pause().stop().destroy()

        val main = Robolectric.buildActivity(Main2Activity::class.java, mainIntent).setup()
        main.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // AppObserver reads the wall clock (LocalDateTime.now()), which Robolectric's clock doesn't drive:
        // the stop it recorded is moved five minutes back instead of waiting.
        val observer = GlobalContext.get().get<AppObserver>()
        val stoppedAt = AppObserver::class.java.getDeclaredField("stoppedAtMillis").apply { isAccessible = true }
        assertTrue(stoppedAt.get(observer) != null)
        stoppedAt.set(observer, (stoppedAt.get(observer) as Long) - 300_000)
        main.restart().resume()
        started(main.get(), PasswordActivity::class.java)
        assertFalse(main.get().isFinishing)
    }

    @Test
    fun wrongPinShowsTheMessageAndTheRightOneThenUnlocks() {
        val password = openPinScreen()
        password.get().typePin("1111")
        waitFor("the wrong PIN message") { texts(password.get().window.decorView).contains("Неверный ПИН-код") }
        assertTrue(isLogged())
        password.get().typePin(pin)
        started(password.get(), Main2Activity::class.java)
        assertTrue(isLogged())
    }

    @Test
    fun clearPinAsksThenSignsOut() {
        val password = openPinScreen()
        password.get().findViewById<View>(R.id.title_text)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        started(password.get(), AuthActivity::class.java)
        assertFalse(isLogged())
    }

    /** J23: on the PIN screen (a task root), Back shows the hint and a second Back within 5 s leaves through ExitActivity. */
    @Test
    fun backTwiceLeavesTheApp() {
        val password = openPinScreen().get()
        password.onBackPressedDispatcher.onBackPressed()
        assertEquals(password.getString(R.string.press_back_to_exit), ShadowToast.getTextOfLatestToast())
        password.onBackPressedDispatcher.onBackPressed()
        val exit = started(password, ExitActivity::class.java)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, exit.flags)
    }
}
