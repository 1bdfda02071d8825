/*
 * Tests the profile tab and the screens reached from it: the driver's data, a support FAQ answer
 * whose write-us chooser opens Telegram, logging out, deleting the account, adding and confirming
 * an e-mail, and resetting the PIN by an e-mailed code. openProfile signs a driver in and returns
 * the resumed profile view, and openSafety taps on from there to build SafetyActivity.
 * waitForScreen waits for a given fragment to be resumed. slideMessages must be attached before
 * the action whose message it should catch, since messages disappear again. sessionLogged reads
 * the stored session from another thread so the main looper stays free.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.data.db.SessionManager
import agregator.taxi.base.view.ui.fragment.FaqQuestionFragment
import agregator.taxi.base.view.ui.fragment.ProfileFragment
import agregator.taxi.base.view.ui.fragment.SupportFragment
import agregator.taxi.base.view.ui.fragment.WriteUsChooseDialog
import agregator.taxi.base.view.ui.fragment.auth.AuthPhoneCheckFragment
import agregator.taxi.base.view.ui.fragment.safety.ProfileSafetyFragment
import agregator.taxi.base.view.ui.fragment.safety.SafetyAddEmailFragment
import agregator.taxi.base.view.ui.fragment.safety.SafetyEmailConfirmFragment
import agregator.taxi.base.view.ui.fragment.safety.SafetyResetEmailFragment
import agregator.taxi.base.view.ui.fragment.safety.SafetyResetPinByEmailFragment
import agregator.taxi.base.view.ui.fragment.safety.SafetyResetPinFragment
import agregator.taxi.fintaxidriver.Backend
import agregator.taxi.fintaxidriver.openMainTab
import agregator.taxi.fintaxidriver.shownFragments
import agregator.taxi.fintaxidriver.signIn
import agregator.taxi.fintaxidriver.texts
import agregator.taxi.fintaxidriver.typePin
import agregator.taxi.fintaxidriver.viewShowing
import agregator.taxi.fintaxidriver.ui.AuthActivity
import agregator.taxi.fintaxidriver.waitFor
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J22 profile data and log out, J21 support FAQ: the profile tab of the main screen. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @After
    fun tearDown() {
        // Stops the global Koin context so the next test's sign-in can start a fresh one.
        stopKoin()
    }

    /** Signs [phone] in, opens the main screen as the unlock screen does and picks the profile tab. */
    private fun openProfile(phone: String, pin: String): Pair<Main2Activity, View> {
        // Evaluated only for its side effects, so Backend.server exists before signIn.
        Backend.server
        signIn(phone, pin)
        val activity = openMainTab(R.id.profile)
        // Requires isResumed as well as shown, so the view returned below is fully set up.
        waitFor("the profile") { shownFragments(activity.supportFragmentManager).any { it is ProfileFragment && it.isResumed } }
        // single() fails if the tab ended up with more than one ProfileFragment.
        val view = shownFragments(activity.supportFragmentManager).filterIsInstance<ProfileFragment>().single().requireView()
        return activity to view
    }

    @Test
    fun profileShowsTheDriversDataAndSupportOpensAFaqQuestion() {
        val (activity, view) = openProfile("+79120000031", "3131")
        // Polls until the full name, phone and park are shown, plus a card row that contains both
        // "Основная" and the card's last digits 0031.
        waitFor("the driver's data and card") {
            texts(view).containsAll(listOf("Лебедев Павел Андреевич", "+79120000031", "Таксопарк Северный")) &&
                texts(view).any { it.contains("Основная") && it.contains("0031") }
        }

        // tenth_item is the profile row that leads to SupportFragment.
        view.findViewById<View>(R.id.tenth_item)!!.performClick()
        waitFor("the support screen") { shownFragments(activity.supportFragmentManager).any { it is SupportFragment } }
        // viewShowing finds the visible view carrying the question's title, and tapping it opens
        // that question.
        viewShowing(activity.window.decorView, activity.getString(R.string.kff_2_mark))!!.performClick()
        waitFor("the question") {
            shownFragments(activity.supportFragmentManager).filterIsInstance<FaqQuestionFragment>()
                .any { f -> texts(f.requireView()).contains(activity.getString(R.string.kff_2_mark_answer)) }
        }
        // its write-us opens the chooser, whose Telegram opens the park's bot
        val question = shownFragments(activity.supportFragmentManager).filterIsInstance<FaqQuestionFragment>().single()
        // Tapping the answer text opens the WriteUsChooseDialog as a child of the question
        // fragment.
        question.requireView().findViewById<View>(R.id.answer_text)!!.performClick()
        var chooser: View? = null
        waitFor("the write-us chooser") {
            chooser = question.childFragmentManager.fragments.filterIsInstance<WriteUsChooseDialog>().firstOrNull()?.view
            chooser != null
        }
        chooser!!.findViewById<View>(R.id.write_telegram)!!.performClick()
        // Checks that the Telegram option starts an intent whose data is the park's Telegram link.
        assertEquals("https://t.me/park_north", shadowOf(activity).nextStartedActivity?.data?.toString())
    }

    @Test
    fun logOutClearsTheSessionAndReturnsToThePhoneScreen() {
        val (activity, view) = openProfile("+79120000031", "3131")
        // The logout button asks for confirmation in an AlertDialog, whose positive button is
        // pressed next.
        view.findViewById<View>(R.id.logout_button)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var auth: Intent? = null
        waitFor("the sign-in screen") {
            // Each nextStartedActivity call pops one intent, so intents for other activities are
            // skipped. The ?: keeps an AuthActivity intent already found on an earlier poll.
            auth = shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == AuthActivity::class.java.name } ?: auth
            auth != null
        }
        // Sending the driver to AuthActivity is not enough on its own: the stored session must
        // also be logged out.
        assertFalse(sessionLogged())
        // Builds the sign-in activity from the popped intent, and it must open on the phone-entry
        // fragment.
        val signIn = Robolectric.buildActivity(AuthActivity::class.java, auth).setup().get()
        waitFor("the phone screen") { shownFragments(signIn.supportFragmentManager).any { it is AuthPhoneCheckFragment } }
    }

    @Test
    fun deleteClearsTheSessionAndReturnsToSignIn() {
        val (activity, view) = openProfile("+79120000031", "3131")
        // Unlike logout, no confirmation dialog is handled here before the app returns to
        // AuthActivity.
        view.findViewById<View>(R.id.delete_button)!!.performClick()
        // Polls nextStartedActivity, popping one intent per try until one targets AuthActivity.
        waitFor("the sign-in screen") { shadowOf(activity).nextStartedActivity?.component?.className == AuthActivity::class.java.name }
        assertFalse(sessionLogged())
    }

    /** Reads the session off the main thread, whose looper may have to run a read already under way. */
    private fun sessionLogged(): Boolean {
        var logged: Boolean? = null
        // runBlocking on the main thread would stop the looper that a read already in flight
        // depends on, so the read runs on a separate thread.
        Thread { logged = runBlocking { GlobalContext.get().get<SessionManager>().getSession().isLogged } }.start()
        // waitFor keeps the test thread polling until the background thread has set the value.
        waitFor("the session") { logged != null }
        return logged!!
    }

    /** The profile's safety row opens the safety screen. */
    private fun openSafety(phone: String, pin: String): SafetyActivity {
        val (activity, view) = openProfile(phone, pin)
        // eighth_item is the profile row that starts SafetyActivity.
        view.findViewById<View>(R.id.eighth_item)!!.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SafetyActivity::class.java.name, intent.component?.className)
        // Robolectric only records the intent, so the safety activity is built from it here.
        return Robolectric.buildActivity(SafetyActivity::class.java, intent).setup().get()
    }

    private inline fun <reified F : Fragment> SafetyActivity.waitForScreen(): F {
        // Matches on resumed fragments only, so a screen that is still on its way in or out does
        // not count.
        waitFor(F::class.java.simpleName) { shownFragments(supportFragmentManager).any { it is F && it.isResumed } }
        // single() fails if more than one fragment of type F is shown.
        return shownFragments(supportFragmentManager).filterIsInstance<F>().single()
    }

    /** Keeps the slide messages added under [group]: they leave again after a moment. */
    private fun slideMessages(group: ViewGroup) = mutableListOf<TextView>().also { shown ->
        group.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { if (child is TextView) shown += child }
            override fun onChildViewRemoved(parent: View, child: View) {}
        })
    }

    @Test
    fun addedEmailIsConfirmedByItsCodeAfterAWrongOne() {
        val safety = openSafety("+79120000031", "3131")
        val root = safety.window.decorView
        // The safety screen is loaded once the e-mail row offers the add action.
        waitFor("the add e-mail row") { texts(root).contains(safety.getString(R.string.profile_safety_item_email_action_add)) }
        assertFalse(root.findViewById<View>(R.id.error_view)!!.isShown)
        root.findViewById<View>(R.id.emailItem)!!.performClick()
        safety.waitForScreen<SafetyAddEmailFragment>()
        root.findViewById<EditText>(R.id.email_edit)!!.setText("pavel.lebedev@example.com")
        // The tappable view is the action_button inside the progress_button include.
        root.findViewById<View>(R.id.progress_button)!!.findViewById<View>(R.id.action_button)!!.performClick()
        val confirm = safety.waitForScreen<SafetyEmailConfirmFragment>().requireView()
        // Attached before the wrong code is submitted, so the short-lived error message is caught.
        val messages = slideMessages(confirm.findViewById(R.id.container)!!)
        // The code Backend.server sent to the new address.
        val code = Backend.server.lastCode("pavel.lebedev@example.com")!!
        // Changes every digit: '0' becomes '1' and anything else becomes '0', e.g. "1203" becomes
        // "0110". The typed code therefore never matches.
        confirm.findViewById<EditText>(R.id.edit_code)!!.setText(code.map { if (it == '0') '1' else '0' }.joinToString(""))
        confirm.findViewById<View>(R.id.submit_button)!!.performClick()
        // "Неверный код" is the wrong-code message.
        waitFor("the code's error") { messages.any { it.text.contains("Неверный код") } }
        // After the wrong code, the address must not be saved yet.
        assertNull(Backend.server.email("+79120000031"))
        confirm.findViewById<EditText>(R.id.edit_code)!!.setText(code)
        confirm.findViewById<View>(R.id.submit_button)!!.performClick()
        // The right code returns the flow to ProfileSafetyFragment.
        safety.waitForScreen<ProfileSafetyFragment>()
        waitFor("the sent message") { texts(root).contains(safety.getString(R.string.profile_safety_message_email_is_sent)) }
        // The e-mail row now offers the change action instead of the add action.
        waitFor("the change e-mail row") { texts(root).contains(safety.getString(R.string.profile_safety_item_email_action_change)) }
        assertEquals("pavel.lebedev@example.com", Backend.server.email("+79120000031"))
        // With an address on file, the same row opens the reset e-mail screen.
        root.findViewById<View>(R.id.emailItem)!!.performClick()
        safety.waitForScreen<SafetyResetEmailFragment>()
    }

    @Test
    fun pinResetByEmailCodeUnlocksWithTheNewPin() {
        val safety = openSafety("+79120000032", "3232")
        val root = safety.window.decorView
        // phoneItem is disabled until the safety data has loaded.
        waitFor("the PIN reset row") { root.findViewById<View>(R.id.phoneItem)!!.isEnabled }
        // Tapping it asks for confirmation in an AlertDialog, and the positive button leads to the
        // e-mail reset screen.
        root.findViewById<View>(R.id.phoneItem)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val byEmail = safety.waitForScreen<SafetyResetPinByEmailFragment>().requireView()
        // A one-character code fails the length check, and the pin_length error appears on
        // repeat_pin_layout.
        byEmail.findViewById<EditText>(R.id.pin_input)!!.setText("1")
        byEmail.findViewById<View>(R.id.submitButton)!!.performClick()
        waitFor("the code's length error") { byEmail.findViewById<TextInputLayout>(R.id.repeat_pin_layout)!!.error == safety.getString(R.string.pin_length) }
        // Enters the code that Backend.server sent to the driver's e-mail.
        byEmail.findViewById<EditText>(R.id.pin_input)!!.setText(Backend.server.lastCode("irina.safety@example.com"))
        byEmail.findViewById<View>(R.id.submitButton)!!.performClick()
        // binding!! assumes the fragment's view binding is set, which holds once it is resumed.
        val keypad = safety.waitForScreen<SafetyResetPinFragment>().binding!!
        // Keys are listed in digit order, so a digit's index is the digit itself.
        val keys = keypad.run { listOf(btnZero, btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine) }
        // it - '0' turns a character into its digit, e.g. '5' - '0' = 5. The PIN is typed twice,
        // once to enter it and once to confirm it.
        repeat(2) { "5678".forEach { keys[it - '0'].performClick() } }
        safety.waitForScreen<ProfileSafetyFragment>()
        waitFor("the changed message") { texts(root).contains(safety.getString(R.string.profile_safety_message_pin_is_changed)) }
        // Keeps the previous dialog so that the next assertion can tell a newly shown dialog from
        // it.
        val resetDialog = ShadowDialog.getLatestDialog()
        root.findViewById<View>(R.id.phoneItem)!!.performClick()
        // After the reset, phoneItem still responds and opens a new dialog.
        assertTrue(ShadowDialog.getLatestDialog().let { it !== resetDialog && it.isShowing })
        // the launcher asks for the PIN, and the new one opens the main screen
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        var unlock: Intent? = null
        // The ?: keeps the intent found on an earlier poll, since nextStartedActivity pops it.
        waitFor("the PIN screen") { unlock = shadowOf(auth).nextStartedActivity ?: unlock; unlock != null }
        val password = Robolectric.buildActivity(PasswordActivity::class.java, unlock).setup().get()
        password.typePin("5678")
        // Typing the new PIN starts Main2Activity.
        waitFor("the main screen") { shadowOf(password).nextStartedActivity?.component?.className == Main2Activity::class.java.name }
    }
}
