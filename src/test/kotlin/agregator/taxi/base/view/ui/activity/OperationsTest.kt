/*
 * Exercises the operations tab of the main screen under Robolectric against Backend.server. A
 * driver with no operations sees the empty text. A withdrawal made through WithdrawRepository
 * shows up under today's date next to its fee row, and tapping a row opens an
 * OperationDialogFragment sheet whose buttons start receipt activities or the FAQ. The tests sign
 * in, optionally withdraw via withdrawn, then use openOperations and openRow. openRow searches
 * only the rows already bound, so callers first wait for the sum's text to appear. Robolectric
 * records started activities without launching them, so the tests pop each intent and build the
 * activity themselves.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.common.State
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.TransactionInfo
import agregator.taxi.base.data.service.repository.WithdrawRepository
import agregator.taxi.base.view.ui.dialog.OperationDialogFragment
import agregator.taxi.base.view.ui.fragment.FaqQuestionFragment
import agregator.taxi.base.view.ui.fragment.OperationsFragment
import agregator.taxi.fintaxidriver.Backend
import agregator.taxi.fintaxidriver.openMainTab
import agregator.taxi.fintaxidriver.shownFragments
import agregator.taxi.fintaxidriver.signIn
import agregator.taxi.fintaxidriver.texts
import agregator.taxi.fintaxidriver.waitFor
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class OperationsTest {
    @After
    fun tearDown() {
        // Stops the global Koin context so the next test's sign-in can start a fresh one.
        stopKoin()
    }

    /** The operations tab of the main screen, opened from the bottom menu. */
    private fun openOperations(): Pair<Main2Activity, OperationsFragment> {
        val activity = openMainTab(R.id.operations)
        var fragment: OperationsFragment? = null
        waitFor("the operations tab") {
            // Looks only at shown fragments, so a tab that is still being attached keeps the wait
            // going.
            fragment = shownFragments(activity.supportFragmentManager).filterIsInstance<OperationsFragment>().firstOrNull()
            fragment != null
        }
        // The !! holds because waitFor returns only once the block has assigned a non-null
        // fragment.
        return activity to fragment!!
    }

    /** Clicks the row whose sum reads [sum] and returns the operation sheet it opens. */
    private fun openRow(fragment: OperationsFragment, list: RecyclerView, sum: String): View {
        (0 until list.childCount).map { list.getChildAt(it) }.first { row -> texts(row).any { it.startsWith(sum) } }
            .findViewById<View>(R.id.content_layout)!!.performClick()
        // The sheet is a child of the operations fragment, not of the activity, so it is looked up
        // in childFragmentManager.
        var sheet: View? = null
        waitFor("the operation sheet") {
            sheet = fragment.childFragmentManager.fragments.filterIsInstance<OperationDialogFragment>().firstOrNull()?.view
            sheet != null
        }
        return sheet!!
    }

    /** Signs [phone] in and withdraws [sum] of [aggregator]'s balance to [card] through the app's repository, with the sent code if [needsCode]. */
    private fun withdrawn(phone: String, pin: String, card: Long, aggregator: Long, sum: Double, needsCode: Boolean) {
        // Evaluated only for its side effects, before signIn and the repository calls use the
        // server.
        Backend.server
        signIn(phone, pin)
        val withdraw = GlobalContext.get().get<WithdrawRepository>()
        runBlocking {
            // The cast throws if the repository returns anything but Success, which ends the test
            // right there.
            val tx = (withdraw.getWithdrawTransaction(card, aggregator, sum) as ResultWrapper.Success<TransactionInfo>).value
            // The sent code is needed only where the aggregator asks for one;
            // Backend.server.lastCode supplies the latest code for the phone.
            val code = if (needsCode) Backend.server.lastCode(phone) else null
            // Both steps use the transaction id from the first call, so the request is tied to the
            // transaction just created.
            assertTrue(withdraw.createWithdrawRequest(card, aggregator, sum, tx.id, code) is ResultWrapper.Success)
        }
    }

    @Test
    fun driverWithNoOperationsIsToldThereAreNone() {
        signIn("+79120000003", "4321")
        val (_, fragment) = openOperations()
        val empty = fragment.requireView().findViewById<TextView>(R.id.no_items)!!
        // Both conditions are needed: the view can be shown before its text is set, or carry the
        // text while still hidden.
        waitFor("the empty list's text") { empty.isShown && empty.text == fragment.getString(R.string.operations_empty) }
        assertTrue(!fragment.requireView().findViewById<View>(R.id.error_view)!!.isShown)
    }

    @Test
    fun withdrawalIsListedUnderItsDateWithFeeReceiptStatusRrnAndFaq() {
        val phone = "+79120000041"
        withdrawn(phone, "4141", 9041, 1001, 700.0, needsCode = false)
        // The fee is the single operation of type 3, and its balance is negative, so negating it
        // gives the positive amount, e.g. balance -35.0 gives fee 35.0.
        val fee = -Backend.server.operations(phone).single { it.get("type").asInt == 3 }.get("balance").asDouble
        val (activity, fragment) = openOperations()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.operations_list)!!
        // Formats with the default locale, matching the date header the list is expected to show.
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMMM yyyy"))
        waitFor("the withdrawal in the list") { texts(list).any { it.startsWith("-700") } }
        val shown = texts(list)
        // indexOf gives -1 when the date is missing, which falls outside the range. The check
        // therefore passes only if the date header is present and comes before the first -700 row.
        assertTrue(shown.toString(), shown.indexOf(today) in 0 until shown.indexOfFirst { it.startsWith("-700") })
        assertTrue(!fragment.requireView().findViewById<View>(R.id.error_view)!!.isShown)

        // Builds the fee row's label from the double, e.g. 35.0 becomes "-35" and 35.5 stays
        // "-35.5", matching rows whose text starts with the sum.
        val feeSheet = openRow(fragment, list, "-" + fee.toString().removeSuffix(".0"))
        val receipt = feeSheet.findViewById<View>(R.id.confirm_button)!!
        waitFor("the receipt button") { receipt.isShown }
        receipt.performClick()
        // nextStartedActivity pops the intent the receipt button fired.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TicketRuPdfActivity::class.java.name, started.component?.className)
        // Builds the PDF receipt activity from that intent by hand and waits for its view model to
        // reach State.Loaded.
        val pdf = Robolectric.buildActivity(TicketRuPdfActivity::class.java, started).setup().get()
        waitFor("the receipt PDF") { pdf.viewModel.value.state.value is State.Loaded }
        // Opening the receipt also closes the sheet. The next openRow must not find this old sheet
        // instead of the new one.
        waitFor("the sheet closed") { fragment.childFragmentManager.fragments.none { it is OperationDialogFragment } }

        val sheet = openRow(fragment, list, "-700")
        // "Выполнено" is the completed status, and the sum must appear somewhere on the sheet.
        assertTrue(texts(sheet).toString(), texts(sheet).contains("Выполнено") && texts(sheet).any { it.contains("-700") })
        sheet.findViewById<View>(R.id.action_button_view)!!.findViewById<View>(R.id.action_button)!!.performClick()
        val rrn = sheet.findViewById<TextView>(R.id.third_value_view)!!
        // The RRN is shown only after the action button is tapped, as "RRN: " followed by exactly
        // twelve digits.
        waitFor("the RRN") { rrn.isShown && rrn.text.matches(Regex("RRN: \\d{12}")) }
        // Tapping the RRN line leads to a FaqQuestionFragment on the activity.
        rrn.performClick()
        waitFor("the FAQ") { shownFragments(activity.supportFragmentManager).any { it is FaqQuestionFragment } }
    }

    @Test
    fun kazakhstanWithdrawalReceiptOpensWithItsQrCode() {
        val phone = "+77010000001"
        // The Kazakhstan driver's withdrawal needs the code sent to the phone, hence needsCode =
        // true.
        withdrawn(phone, "1111", 9004, 3001, 5000.0, needsCode = true)
        val (activity, fragment) = openOperations()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.operations_list)!!
        waitFor("the withdrawal in the list") { texts(list).any { it.startsWith("-5000") } }
        val receipt = openRow(fragment, list, "-5000").findViewById<View>(R.id.confirm_button)!!
        waitFor("the receipt button") { receipt.isShown }
        receipt.performClick()
        val started = shadowOf(activity).nextStartedActivity
        // This receipt opens OfdTicketActivity rather than TicketRuPdfActivity.
        assertEquals(OfdTicketActivity::class.java.name, started.component?.className)
        val ticket = Robolectric.buildActivity(OfdTicketActivity::class.java, started).setup().get()
        val qr = ticket.findViewById<ImageView>(R.id.img_qr_code)!!
        // Waits for the QR image to be both visible and given a drawable, which happens once the
        // receipt data has loaded.
        waitFor("the receipt with its QR code") { qr.isShown && qr.drawable != null }
    }
}
