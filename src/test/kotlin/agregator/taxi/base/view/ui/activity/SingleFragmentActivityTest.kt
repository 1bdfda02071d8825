/*
 * Launches SingleFragmentActivity directly with a FragmentLaunch extra, for the referral screen
 * (with and without the park's programme) and the tariff limits screen. open replaces the default
 * uncaught-exception handler, signs the given driver in and builds the activity from its intent.
 * Each test then polls the shown texts. The referral tests also advance the main looper's clock,
 * because that screen delays list changes.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.viewmodel.SingleFragmentViewModel.FragmentLaunch
import agregator.taxi.fintaxidriver.Backend
import agregator.taxi.fintaxidriver.signIn
import agregator.taxi.fintaxidriver.texts
import agregator.taxi.fintaxidriver.waitFor
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SingleFragmentActivityTest {
    @After
    fun tearDown() {
        // Stops the global Koin context so the next test's sign-in can start a fresh one.
        stopKoin()
    }

    /**
     * Defaults to the driver whose park offers the referral programme; the second referral test
     * passes another driver.
     */
    private fun open(launch: FragmentLaunch, phone: String = "+79120000002", pin: String = "1234"): SingleFragmentActivity {
        // Crashlytics' handler ends the test JVM on an uncaught error in a background thread: print it instead.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(System.out) }
        // Evaluated only for its side effects, so Backend.server exists before signIn.
        Backend.server
        signIn(phone, pin)
        val intent = Intent(RuntimeEnvironment.getApplication(), SingleFragmentActivity::class.java)
            .putExtra("key_fragment_launch", launch)
        // The activity reads which screen to show from the "key_fragment_launch" extra.
        return Robolectric.buildActivity(SingleFragmentActivity::class.java, intent).setup().get()
    }

    @Test
    fun referralShowsAwardAndInvitedDrivers() {
        val root = open(FragmentLaunch.REFERRAL).window.decorView
        waitFor("the award text and invited drivers") {
            // the screen's state holds list changes for 300 ms of the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            texts(root).let { t ->
                listOf("1000 ₽ за каждого приглашённого водителя", "Петров П.", "Сидоров С.").all { s -> t.any { it.contains(s) } }
            }
        }
        // Fails if the screen also shows its error view.
        assertFalse(root.findViewById<View>(R.id.error_view)!!.isShown)
    }

    @Test
    fun referralOfAParkWithoutTheProgrammeSaysSo() {
        // This driver's park has no referral programme.
        val activity = open(FragmentLaunch.REFERRAL, "+79120000003", "4321")
        val soon = activity.getString(R.string.referral_not_implemented_btn_invite)
        waitFor("the programme's not available variant") {
            // Advances the clock as in the test above, so the held state reaches the screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            texts(activity.window.decorView).contains(soon)
        }
    }

    @Test
    fun tariffLimitsShowTheDriversAggregators() {
        val root = open(FragmentLaunch.TARIFF_LIMITS).window.decorView
        waitFor("the aggregators") { texts(root).let { t -> t.any { it.contains("Агрегатор А") } } }
        // Only rows already bound are searched, which is why the wait above must find the
        // aggregator first.
        val rows = root.findViewById<RecyclerView>(R.id.balances)!!
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { row -> texts(row).any { it.contains("Агрегатор А") } }
            .findViewById<View>(R.id.container)!!.performClick()
        // The limits screen shows the fee as percent with a minimum, and the limit figure.
        waitFor("the aggregator's limits") { texts(root).containsAll(listOf("1.5%, мин. 30 ₽", "50000")) }
    }
}
