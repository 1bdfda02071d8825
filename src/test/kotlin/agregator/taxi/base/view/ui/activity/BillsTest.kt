/*
 * Tests issuing bills through BillsActivity, checking each step against the bills Backend.server
 * keeps for the test phone. openBills signs in, taps the bills row on the profile tab and builds
 * the activity from the intent that tap starts. issue goes from the start screen to the ticket
 * form, fills it and presses Confirm. One test follows a new bill into the history and opens its
 * PDF; the other checks both validation paths and that no bill is stored.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.common.State
import agregator.taxi.base.common.spinner.SpinnerInputLayout
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.view.ui.fragment.ProfileFragment
import agregator.taxi.base.view.ui.fragment.bills.BillsCreateTicketFragment
import agregator.taxi.base.view.ui.fragment.bills.BillsHistoryFragment
import agregator.taxi.base.view.ui.fragment.bills.BillsStartFragment
import agregator.taxi.base.view.ui.fragment.bills.BillsSuccessFragment
import agregator.taxi.fintaxidriver.Backend
import agregator.taxi.fintaxidriver.openMainTab
import agregator.taxi.fintaxidriver.shownFragments
import agregator.taxi.fintaxidriver.signIn
import agregator.taxi.fintaxidriver.texts
import agregator.taxi.fintaxidriver.waitFor
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BillsTest {
    private val phone = "+79120000041"

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Opens the bills screen from the profile's bills row, as a RUB park's driver. */
    private fun openBills(): BillsActivity {
        Backend.server
        signIn(phone, "4141")
        val main = openMainTab(R.id.profile)
        // A lambda rather than a value, so each poll looks the row up again instead of holding a
        // view found before it existed.
        val row = { shown<ProfileFragment>(main)?.view?.findViewById<View>(R.id.fourth_item) }
        waitFor("the bills row") { row()?.isShown == true }
        row()!!.performClick()
        // The click only queues the intent; Robolectric does not launch it, so the activity is
        // built from it below.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(BillsActivity::class.java.name, started.component?.className)
        return Robolectric.buildActivity(BillsActivity::class.java, started).setup().get()
    }

    /**
     * The first fragment of type T that has a view, or null, so callers can chain view lookups on
     * the result.
     */
    private inline fun <reified T : Fragment> shown(activity: BaseActivity) =
        shownFragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.view != null }

    /**
     * Polls until a T is shown and resumed, then looks it up again to return it.
     */
    private inline fun <reified T : Fragment> await(activity: BaseActivity): T {
        waitFor(T::class.java.simpleName) { shown<T>(activity)?.isResumed == true }
        return shown<T>(activity)!!
    }

    /** The ticket form with its aggregators loaded, [phoneText] and [sum] typed, and Confirm pressed. */
    private fun issue(activity: BillsActivity, phoneText: String, sum: String): View {
        await<BillsStartFragment>(activity).requireView().findViewById<View>(R.id.second_button)!!.performClick()
        val form = await<BillsCreateTicketFragment>(activity)
        // Selecting index 0 in the spinner below needs the aggregator items, so the form first
        // waits for the view model's CONTENT state.
        waitFor("the aggregators") { form.viewModel.contentState.value == ContentState.CONTENT }
        val view = form.requireView()
        view.findViewById<SpinnerInputLayout>(R.id.spinner_layout)!!.setSelection(0)
        view.findViewById<EditText>(R.id.first_input)!!.setText(phoneText)
        view.findViewById<EditText>(R.id.second_input)!!.setText(sum)
        // Runs the main looper's pending work, so anything the typed text posted is done before
        // Confirm is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        // The confirm control is a composite; its inner action_button is the view that takes the
        // click.
        view.findViewById<View>(R.id.confirm_button)!!.findViewById<View>(R.id.action_button)!!.performClick()
        return view
    }

    @Test
    fun billIsIssuedAndShowsInTheHistory() {
        val activity = openBills()
        // The sum is typed with a decimal comma and the phone without a country code; the
        // assertions below expect 350.5 and the phone with +7 in front.
        issue(activity, "9161234567", "350,5")
        await<BillsSuccessFragment>(activity)
        val bill = Backend.server.bills(phone).last()
        assertEquals("+79161234567", bill.get("recipient_phone").asString)
        assertEquals(350.5, bill.get("total").asDouble, 0.001)
        // The history row is found by this title, built from the receipt number Backend.server
        // gave the bill.
        val title = "Чек № " + bill.get("fiscal_receipt_number").asLong

        // Back returns from the success screen to the start screen, whose first button opens the
        // history.
        activity.onBackPressedDispatcher.onBackPressed()
        await<BillsStartFragment>(activity).requireView().findViewById<View>(R.id.first_button)!!.performClick()
        val list = await<BillsHistoryFragment>(activity).requireView().findViewById<RecyclerView>(R.id.recycler_bills)!!
        waitFor("the bill in the history") {
            // the data source pauses 100 ms of the main looper's clock before it hands over the page
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            texts(list).contains(title)
        }
        // The generic error text would mean a page failed to load, even though the bill's row is
        // shown.
        assertTrue(!texts(list).contains(activity.getString(R.string.all_unknown_error_message)))
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(title) }
            .findViewById<View>(R.id.action_button)!!.performClick()
        // The row's action button starts TicketRuPdfActivity; it is built from that intent and
        // polled until its view model reaches State.Loaded.
        val pdf = shadowOf(activity).nextStartedActivity
        assertEquals(TicketRuPdfActivity::class.java.name, pdf.component?.className)
        val receipt = Robolectric.buildActivity(TicketRuPdfActivity::class.java, pdf).setup().get()
        waitFor("the bill PDF") { receipt.viewModel.value.state.value is State.Loaded }
    }

    @Test
    fun emptySumShowsTheFieldErrorAndEmptyPhoneTheServersMessage() {
        val activity = openBills()
        val before = Backend.server.bills(phone).size
        // With both fields empty, the sum's field error shows first; the phone stays empty, so
        // once a sum is typed the request goes out and the server's message comes back as a toast.
        val form = issue(activity, "", "")
        val sumLayout = form.findViewById<TextInputLayout>(R.id.second_input_layout)!!
        waitFor("the sum's error") { sumLayout.error == activity.getString(R.string.error_comment) }
        form.findViewById<EditText>(R.id.second_input)!!.setText("5")
        form.findViewById<View>(R.id.confirm_button)!!.findViewById<View>(R.id.action_button)!!.performClick()
        waitFor("the server's message") { ShadowToast.getTextOfLatestToast() == "Неверный номер телефона получателя" }
        // The refused request must add no bill and must not reach the success screen.
        assertEquals(before, Backend.server.bills(phone).size)
        assertTrue(shown<BillsSuccessFragment>(activity) == null)
    }
}
