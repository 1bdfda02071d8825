/*
 * Covers PayInActivity, started through PayInActivityContract against Backend.server. One test
 * creates a bill for a chosen balance and sees it listed; the other shows that an empty or zero
 * amount is rejected with a field error and no bill is created. open launches the activity and
 * waits for the bills list, and openCreate signs in first and moves on to the create screen.
 * submit taps the button nested in the submit_button include. Both tests check results on the
 * screen and in Backend.server.payIns.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.view.ui.fragment.PayInSelectBalanceBottomSheet
import agregator.taxi.fintaxidriver.Backend
import agregator.taxi.fintaxidriver.shownFragments
import agregator.taxi.fintaxidriver.signIn
import agregator.taxi.fintaxidriver.texts
import agregator.taxi.fintaxidriver.waitFor
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PayInTest {
    /**
     * Every test here signs in with this phone, and the bill counts are read back for it.
     */
    private val phone = "+79120000021"

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun open(): PayInActivity {
        val intent = PayInActivityContract().createIntent(RuntimeEnvironment.getApplication(), Unit)
        val activity = Robolectric.buildActivity(PayInActivity::class.java, intent).setup().get()
        // The bills list is treated as loaded once retry_button is shown, and openCreate taps that
        // same button to reach the create screen.
        waitFor("the bills list") { activity.findViewById<View>(R.id.retry_button)?.isShown == true }
        // Fails at once if the list loaded into its error state.
        assertEquals(false, activity.findViewById<View>(R.id.error_view)!!.isShown)
        return activity
    }

    /** Starts PayInActivity by its contract and opens the create screen from the bills list. */
    private fun openCreate(): PayInActivity {
        // Evaluated only for its side effects, so Backend.server exists before signIn.
        Backend.server
        signIn(phone, "2121")
        val activity = open()
        val root = activity.window.decorView
        root.findViewById<View>(R.id.retry_button)!!.performClick()
        // The create screen is ready once the e-mail field is prefilled with the driver's address.
        waitFor("the e-mail prefilled") { root.findViewById<EditText>(R.id.edit_email)?.text?.toString() == "daria.payin@example.com" }
        return activity
    }

    /**
     * The tappable view is the action_button inside the submit_button include, not the include
     * itself.
     */
    private fun submit(root: View) = root.findViewById<View>(R.id.submit_button)!!.findViewById<View>(R.id.action_button)!!.performClick()

    @Test
    fun payInOfASumForABalanceIsCreatedAndListed() {
        val activity = openCreate()
        val root = activity.window.decorView
        root.findViewById<View>(R.id.edit_balance)!!.performClick()
        waitFor("the balance sheet") { shownFragments(activity.supportFragmentManager).any { it is PayInSelectBalanceBottomSheet } }
        val sheet = shownFragments(activity.supportFragmentManager).first { it is PayInSelectBalanceBottomSheet } as PayInSelectBalanceBottomSheet
        val balances = sheet.requireDialog().findViewById<RecyclerView>(R.id.balances_list)!!
        // Two balances are expected, and the second row (index 1) is chosen; this is why the
        // bill's aggregator id is checked as 1002 below.
        waitFor("the balances") { balances.childCount == 2 }
        balances.getChildAt(1).performClick()
        waitFor("the balance chosen") { root.findViewById<EditText>(R.id.edit_balance)!!.text.isNotBlank() }
        root.findViewById<EditText>(R.id.sum)!!.setText("150")
        assertEquals("150", root.findViewById<EditText>(R.id.sum)!!.text.toString())
        waitFor("the commission") {
            // Each poll advances the main looper's clock by 100 ms, so the 400 ms debounce fires
            // after about four polls and the commission line appears.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the amount's 400 ms debounce
            texts(root).any { it.startsWith("Комиссия") }
        }
        submit(root)
        // Waits until Backend.server has recorded a bill for this phone; single() then also
        // asserts there is exactly one.
        waitFor("the bill on the stand-in") { Backend.server.payIns(phone).isNotEmpty() }
        val bill = Backend.server.payIns(phone).single()
        // A delta of 0.0 demands exactly 150.0.
        assertEquals(150.0, bill["amount"].asDouble, 0.0)
        assertEquals(1002L, bill["taxis_aggregators_id"].asLong)
        // Back from the create screen returns to the list, which reloads with the new bill
        waitFor("the bill in the list") { activity.findViewById<View>(R.id.list_view)?.let { l -> texts(l).any { it.contains("150") } } == true }
        // The create screen reports RESULT_OK to the activity.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val list = activity.findViewById<View>(R.id.list_view)!!
        // The unpaid bill's row has a visible pay button.
        assertTrue("the unpaid bill's pay button", list.findViewById<View>(R.id.button)!!.isShown)
    }

    @Test
    fun emptyOrZeroAmountShowsTheFieldError() {
        val activity = openCreate()
        val root = activity.window.decorView
        val amount = root.findViewById<TextInputLayout>(R.id.amount_layout)!!
        // Confirms that the sum field is the layout's edit text, so errors on amount_layout belong
        // to this input.
        assertSame(root.findViewById<EditText>(R.id.sum), amount.editText)
        val wrong = activity.getString(R.string.common_field_wrong)
        // Counted before submitting so the last assertion can prove no bill was created.
        val bills = Backend.server.payIns(phone).size
        submit(root)
        waitFor("the empty amount error") { amount.error == wrong }
        root.findViewById<EditText>(R.id.sum)!!.setText("0")
        // Typing into the field clears the previous error. This is required, or the wait for the
        // zero-amount error would pass on the stale one.
        waitFor("the error cleared") { amount.error.isNullOrEmpty() }
        submit(root)
        waitFor("the zero amount error") { amount.error == wrong }
        // Neither the empty nor the zero amount reached the server.
        assertEquals(bills, Backend.server.payIns(phone).size)
    }
}
