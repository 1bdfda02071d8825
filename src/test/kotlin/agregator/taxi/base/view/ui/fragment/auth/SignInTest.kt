/*
 * Walks the sign-in screens of AuthActivity under Robolectric against the Backend fake: a phone is
 * typed, a code channel may be chosen, the code the fake server issued is read back and typed,
 * then a PIN is created or entered until Main2Activity is started. The seenCode field holds the
 * last code already used for the phone; open sets it, code updates it, and every code wait goes on
 * only once the server holds a different one. Screens are found by polling the activity's shown
 * fragments through screenOf, which adds the fragment names and texts on screen to any timeout
 * failure. Koin is stopped after each test.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.R
import agregator.taxi.base.data.db.SessionDao
import agregator.taxi.base.data.prefs.ProtectedPrefs
import agregator.taxi.base.databinding.FragmentAuthCreatePinBinding
import agregator.taxi.base.databinding.FragmentAuthRequestPaymentsBinding
import agregator.taxi.fintaxidriver.Backend
import agregator.taxi.fintaxidriver.shownFragments
import agregator.taxi.fintaxidriver.texts
import agregator.taxi.fintaxidriver.ui.AuthActivity
import agregator.taxi.fintaxidriver.waitFor
import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import agregator.taxi.base.view.ui.activity.Main2Activity
import agregator.taxi.base.view.ui.view.ProgressButtonView
import agregator.taxi.base.view.ui.fragment.password.AddFingerprintBottomSheet
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * Set by open; every helper reads it, so open must be the first call in each test.
     */
    private lateinit var activity: AuthActivity
    private var seenCode: String? = null

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun newDriverGetsCodeByCallAndCreatesPin() {
        // Phones are typed without the country prefix; open adds +7 to read the fake server's
        // code, and the code helpers are given the full number.
        open("9120000001")
        channelCall()
        // wrongCode leaves seenCode unchanged, so code's wait still accepts the same issued code
        // afterwards.
        wrongCode("+79120000001")
        code("+79120000001")
        screen<AuthCreatePinFragment>()
        // The two PINs differ, so the mismatch message must appear and the create-PIN screen must
        // stay.
        createPin("1111", "2222")
        waitFor("the mismatch message") { shownText().contains(activity.getString(R.string.auth_pin_mismatch)) }
        assertTrue(screen<AuthCreatePinFragment>().isVisible)
        createPin("1357", "1357")
        mainShown()
        // The PIN lands in ProtectedPrefs and the session keeps the phone as typed, without +7.
        assertEquals("1357", GlobalContext.get().get<ProtectedPrefs>().pinCode)
        val session = runBlocking { GlobalContext.get().get<SessionDao>().observeSession().first() }
        assertEquals("9120000001", session?.phone)
    }

    @Test
    fun driverWithPinEntersIt() {
        open("9120000003")
        // This driver is first shown the request-payments screen; its pay button leads to the code
        // step.
        DataBindingUtil.getBinding<FragmentAuthRequestPaymentsBinding>(screen<AuthRequestPaymentFragment>().requireView())!!.payButton.let(::press)
        wrongCode("+79120000003")
        code("+79120000003")
        // The keypad's layout is checked before it is used.
        keypadOnScreen()
        enterPin("4321")
        mainShown()
    }

    @Test
    fun userOfTwoParksGetsCodeByTelegram() {
        open("9120000002")
        // The first park row is chosen, then the second channel row.
        val users = screen<AuthChooseParkFragment>().requireView().requireViewById<RecyclerView>(R.id.recycler_users)
        waitFor("the parks") { users.childCount > 0 }
        users.getChildAt(0).performClick()
        val list = screen<AuthSelectChannelFragment>().requireView().requireViewById<RecyclerView>(R.id.recycler_channels)
        waitFor("the channels") { list.childCount > 1 }
        list.getChildAt(1).performClick()
        wrongCode("+79120000002")
        code("+79120000002")
        // This driver already has a PIN, so the enter-PIN screen follows the code directly.
        enterPin("1234")
        mainShown()
    }

    @Test
    fun invalidPhoneShowsMessageAndStays() {
        open("12345")
        // Either the literal server text or the app's own invalid-phone string counts as the
        // error.
        waitFor("the error") { shownText().any { it.contains("Неверный номер телефона") || it == activity.getString(R.string.main_auth_invalid_phone) } }
        // No later sign-in screen may appear.
        assertTrue(shownFragments(activity.supportFragmentManager).none { it is AuthCreatePinFragment || it is AuthSelectChannelFragment })
    }

    @Test
    fun forgottenPinIsRecoveredByCall() {
        open("9120000003")
        DataBindingUtil.getBinding<FragmentAuthRequestPaymentsBinding>(screen<AuthRequestPaymentFragment>().requireView())!!.payButton.let(::press)
        // Sets seenCode to this code, so the recovery's code wait below needs the server to issue
        // a new one.
        code("+79120000003")
        screen<AuthEnterPinFragment>().requireView().requireViewById<View>(R.id.tv_forgot_pin).performClick()
        screen<AuthRecoverByCallFragment>()
        // Back walks back to the PIN step, from which the recovery opens again
        activity.onBackPressedDispatcher.onBackPressed()
        // After Back the enter-PIN screen is shown again and the recovery is opened a second time.
        screen<AuthEnterPinFragment>().requireView().requireViewById<View>(R.id.tv_forgot_pin).performClick()
        screen<AuthRecoverByCallFragment>()
        code("+79120000003")
        createPin("4321", "4321")
        // Creating a PIN after recovery returns to the phone check screen.
        screen<AuthPhoneCheckFragment>()
    }

    private fun open(phone: String) {
        // Read before the activity starts so a code left by an earlier test for this phone is not
        // taken as new.
        seenCode = Backend.server.lastCode("+7$phone")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val check = screen<AuthPhoneCheckFragment>()
        // The phone is typed only once the continue button is shown.
        waitFor("the phone field") { check.requireView().requireViewById<View>(R.id.continue_button).isShown }
        check.requireView().requireViewById<EditText>(R.id.edit_phone).setText(phone)
        press(check.requireView().requireViewById(R.id.continue_button))
    }

    /**
     * Picks the first channel row once at least one is laid out.
     */
    private fun channelCall() {
        val list = screen<AuthSelectChannelFragment>().requireView().requireViewById<RecyclerView>(R.id.recycler_channels)
        waitFor("the channels") { list.childCount > 0 }
        list.getChildAt(0).performClick()
    }

    /** Types a code that differs from the one sent in each digit; the screen shows the server's message and stays. */
    private fun wrongCode(phone: String) {
        val f = screenOf { it is AuthRequestCallFragment || it is AuthSmsCodeFragment || it is AuthRecoverByCallFragment || it is AuthRequestTelegramFragment }
        // Waits for both a new code and the code field to be shown.
        waitFor("the code") { Backend.server.lastCode(phone) != seenCode && f.requireView().requireViewById<View>(R.id.edit_code).isShown }
        // Each digit d becomes (d + 1) mod 10, so "4096" becomes "5107" and no position can match
        // the real code.
        val wrong = Backend.server.lastCode(phone)!!.map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        f.requireView().requireViewById<EditText>(R.id.edit_code).setText(wrong)
        // The Telegram screen sends the code once all its digits are typed.
        if (f !is AuthRequestTelegramFragment) press(f.requireView().requireViewById(R.id.submit_button))
        waitFor("the server's message") { shownText().contains("Неверный код") }
        // The wrong code must leave the same code field on screen.
        assertTrue(f.requireView().requireViewById<View>(R.id.edit_code).isShown)
    }

    private fun code(phone: String) {
        val f = screenOf { it is AuthRequestCallFragment || it is AuthSmsCodeFragment || it is AuthRecoverByCallFragment || it is AuthRequestTelegramFragment }
        waitFor("the code") { Backend.server.lastCode(phone) != seenCode && f.requireView().requireViewById<View>(R.id.edit_code).isShown }
        // Stored so a later code wait only goes on once another code is issued.
        seenCode = Backend.server.lastCode(phone)
        f.requireView().requireViewById<EditText>(R.id.edit_code).setText(seenCode)
        // The Telegram screen sends the code once all its digits are typed.
        if (f !is AuthRequestTelegramFragment) press(f.requireView().requireViewById(R.id.submit_button))
    }

    private fun createPin(first: String, repeat: String) {
        // Binding null would mean the view has no data binding; !! fails the test there.
        val b = DataBindingUtil.getBinding<FragmentAuthCreatePinBinding>(screen<AuthCreatePinFragment>().requireView())!!
        // The keys as CreatePinClickListener maps them: digit d is keys[d].
        val keys = with(b) { listOf(digitLabel0, digitLabel1, digitLabel2, digitLabel3, digitLabel4, digitLabel5, digitLabel6, digitLabel7, digitLabel8, digitLabel9) }
        (first + repeat).forEach { keys[it - '0'].performClick(); waitFor { true } }
    }

    /** The enter-PIN keys stand as a keypad, 1 2 3 / 4 5 6 / 7 8 9 / 0, and they and the forgot-PIN link fit on the screen. */
    private fun keypadOnScreen() {
        val v = screen<AuthEnterPinFragment>().requireView()
        // Positions read before layout are all 0, so the check waits until key 0 has a height.
        waitFor("the keypad laid out") { v.requireViewById<View>(R.id.tv_key0).height > 0 }
        val ids = listOf(R.id.tv_key1, R.id.tv_key2, R.id.tv_key3, R.id.tv_key4, R.id.tv_key5, R.id.tv_key6, R.id.tv_key7, R.id.tv_key8, R.id.tv_key9, R.id.tv_key0)
        // at[i] is the window x and y of key i + 1 for i up to 8; at[9] is key 0.
        val at = ids.map { id -> IntArray(2).also { v.requireViewById<View>(id).getLocationInWindow(it) } }
        (0 until 9).forEach { assertEquals(at[it % 3][0], at[it][0]); assertEquals(at[it / 3 * 3][1], at[it][1]) }
        // The rows must run downward, with key 0 below key 7.
        assertTrue(at[0][1] < at[3][1] && at[3][1] < at[6][1] && at[6][1] < at[9][1])
        // 0 stands under 8 (its row's cells may round a pixel apart)
        assertTrue(kotlin.math.abs(at[7][0] - at[9][0]) <= 1)
        // Key 0 and the forgot-PIN link must be shown and end within the decor view's height.
        listOf(R.id.tv_key0, R.id.tv_forgot_pin).forEach { id ->
            val view = v.requireViewById<View>(id)
            val top = IntArray(2).also { view.getLocationInWindow(it) }[1]
            assertTrue(view.isShown && top + view.height <= activity.window.decorView.height)
        }
    }

    private fun enterPin(pin: String) {
        val v = screen<AuthEnterPinFragment>().requireView()
        // Here the list is indexed by digit, so keys[d] is the key for d, unlike the keypad order
        // in keypadOnScreen.
        val keys = listOf(R.id.tv_key0, R.id.tv_key1, R.id.tv_key2, R.id.tv_key3, R.id.tv_key4, R.id.tv_key5, R.id.tv_key6, R.id.tv_key7, R.id.tv_key8, R.id.tv_key9)
        pin.forEach { v.requireViewById<View>(keys[it - '0']).performClick() }
    }

    private fun mainShown() {
        // The fingerprint offer comes first (Robolectric reports biometrics usable); the driver declines it.
        screen<AddFingerprintBottomSheet>().requireView().requireViewById<View>(R.id.secondary_button).performClick()
        try {
            waitFor("Main2Activity") {
                // Each poll advances the main looper 100 ms; nextStartedActivity removes the entry
                // it returns, so a start of any other activity is dropped.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                shadowOf(activity).nextStartedActivity?.component?.className == Main2Activity::class.java.name
            }
        } catch (e: AssertionError) {
            // The failure is rethrown with the fragments and texts on screen to show where the
            // flow stopped.
            throw AssertionError("${e.message}; shown: ${shownFragments(activity.supportFragmentManager).map { it.javaClass.simpleName }} ${shownText()}")
        }
        // AuthActivity must finish once Main2Activity is started.
        assertTrue(activity.isFinishing)
    }

    // ProgressButtonView hands its click listener to its inner button.
    private fun press(v: View) {
        ((v as? ProgressButtonView)?.findViewById<View>(R.id.action_button) ?: v).performClick()
    }

    /**
     * Texts are collected from the whole window, dialogs in the activity's window included.
     */
    private fun shownText() = texts(activity.window.decorView)

    /**
     * The cast holds because screenOf only returns a fragment that passed the is F check.
     */
    private inline fun <reified F : Fragment> screen(): F = screenOf { it is F } as F

    /**
     * Only a fragment with a created view is returned, so callers can call requireView at once; a
     * timeout is reported with the fragments and texts on screen.
     */
    fun screenOf(match: (Fragment) -> Boolean): Fragment {
        var f: Fragment? = null
        try {
            waitFor("the next screen") {
                f = shownFragments(activity.supportFragmentManager).firstOrNull { match(it) && it.view != null }
                f != null
            }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; shown: ${shownFragments(activity.supportFragmentManager).map { it.javaClass.simpleName }} ${shownText()}")
        }
        return f!!
    }
}
