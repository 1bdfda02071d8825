/*
 * Drives the withdraw flow end to end under Robolectric against the in-process Backend fake. A
 * driver is signed in, WithdrawNewActivity is opened from its contract's intent, and a balance, a
 * card and a sum are picked in bottom sheets that belong to WithdrawStartFragment before withdraw
 * is pressed. Results are checked on the fake server's balances and codes, on the fragments shown,
 * and on the activity's result code. Every step polls with waitFor rather than assuming the UI is
 * ready, because the view model fills its values asynchronously. The last test calls
 * DateUtils.getWithdrawTimer directly with fixed times.
 */
package agregator.taxi.base.view.ui.activity.withdraw

import agregator.taxi.base.R
import agregator.taxi.base.common.DateUtils
import agregator.taxi.base.data.model.WithdrawTimer
import agregator.taxi.base.view.ui.fragment.withdraw.WithdrawCodeConfirmationFragment
import agregator.taxi.base.view.ui.fragment.withdraw.WithdrawSelectBalanceBottomSheet
import agregator.taxi.base.view.ui.fragment.withdraw.WithdrawSelectCardBottomSheet
import agregator.taxi.base.view.ui.fragment.withdraw.WithdrawSelectSumBottomSheet
import agregator.taxi.base.view.ui.fragment.withdraw.WithdrawStartFragment
import agregator.taxi.base.view.ui.fragment.withdraw.WithdrawSuccessFragment
import agregator.taxi.base.viewmodel.withdraw.WithdrawCommonViewModel
import agregator.taxi.fintaxidriver.Backend
import agregator.taxi.fintaxidriver.shownFragments
import agregator.taxi.fintaxidriver.signIn
import agregator.taxi.fintaxidriver.texts
import agregator.taxi.fintaxidriver.waitFor
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class WithdrawTest {
    @After
    fun tearDown() {
        // Koin is stopped after each test so the next signIn and activity setup start from a new
        // container.
        stopKoin()
    }

    private fun open(phone: String, pin: String): WithdrawNewActivity {
        // The value is not used; the read only makes whatever Backend.server does on access happen
        // before signIn and the activity send requests.
        Backend.server
        signIn(phone, pin)
        val intent = WithdrawNewActivityContract().createIntent(RuntimeEnvironment.getApplication(), null)
        val activity = Robolectric.buildActivity(WithdrawNewActivity::class.java, intent).setup().get()
        // The form counts as ready once a start fragment is shown and its view model holds a
        // non-null balances value, which may still be an empty list.
        waitFor("the withdraw form") { start(activity)?.viewModel?.balances?.value != null }
        return activity
    }

    /**
     * Returns null while no WithdrawStartFragment is shown, so polls inside waitFor can call it;
     * callers outside a poll use !! and rely on open having waited.
     */
    private fun start(activity: WithdrawNewActivity) =
        shownFragments(activity.supportFragmentManager).filterIsInstance<WithdrawStartFragment>().firstOrNull()

    /**
     * The sheets are found in the start fragment's childFragmentManager, not the activity's, and
     * only once their view exists, so the returned root view can be searched at once; T is reified
     * for filterIsInstance and the wait's label.
     */
    private inline fun <reified T : DialogFragment> sheet(activity: WithdrawNewActivity, field: Int): View {
        start(activity)!!.requireView().findViewById<View>(field)!!.performClick()
        var found: T? = null
        waitFor("${T::class.java.simpleName}") {
            found = start(activity)!!.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }
            found != null
        }
        return found!!.requireView()
    }

    /**
     * Clicks the child at index rows - 1 after at least that many rows are laid out; rows = 2
     * clicks the second child.
     */
    private fun pickFirst(list: RecyclerView, rows: Int = 1) {
        waitFor("rows in the list") { list.childCount >= rows }
        list.getChildAt(rows - 1).performClick()
    }

    /** Picks the first balance, the first card and [sum] in their sheets and presses withdraw. */
    private fun fillAndWithdraw(activity: WithdrawNewActivity, sum: String): WithdrawCommonViewModel {
        // The same view model instance is returned and compared by every later wait, so it is read
        // once here.
        val vm = start(activity)!!.viewModel
        pickFirst(sheet<WithdrawSelectBalanceBottomSheet>(activity, R.id.edit_balance).findViewById<RecyclerView>(R.id.balances_list)!!)
        // Both values must be in before the card sheet is opened; opening it earlier would race
        // the balance's commission request.
        waitFor("the balance's commission") { vm.selectedBalance.value != null && vm.commissionInfo.value != null }
        // the first row of the card list is its header
        pickFirst(sheet<WithdrawSelectCardBottomSheet>(activity, R.id.edit_card).findViewById<RecyclerView>(R.id.cards_list)!!, rows = 2)
        waitFor("the card") { vm.selectedCard.value != null }
        val sumSheet = sheet<WithdrawSelectSumBottomSheet>(activity, R.id.edit_sum)
        // This is the sheet's own EditText; it shares its id with the field on the start fragment
        // that opened the sheet.
        sumSheet.findViewById<EditText>(R.id.edit_sum)!!.setText(sum)
        waitFor("the sum's commission from the server") {
            // Each poll advances the main looper by 100 ms, so the debounced request goes out
            // after a few polls; the wait ends when the server's commission is for the typed sum,
            // for example "1000" giving 1000.0.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the sum's 400 ms debounce
            vm.balanceCommission.value?.sum == sum.toDouble()
        }
        // After the sheet's cancel button, the test still expects the typed sum to reach vm.sum.
        sumSheet.findViewById<View>(R.id.cancel_button)!!.performClick()
        waitFor("the sum") { vm.sum.value == sum.toDouble() }
        // The withdraw control is a progress button; the click is sent to its inner action_button.
        val button = start(activity)!!.requireView().findViewById<View>(R.id.btn_progress_withdraw)!!.findViewById<View>(R.id.action_button)!!
        // The button is clicked only once it is enabled.
        waitFor("the withdraw button enabled") { button.isEnabled }
        button.performClick()
        return vm
    }

    @Test
    fun withdrawsWithSmsCodeAndBalanceDrops() {
        val phone = "+79120000002"
        val activity = open(phone, "1234")
        assertTrue(!start(activity)!!.requireView().findViewById<View>(R.id.error_view)!!.isShown)
        val vm = fillAndWithdraw(activity, "1000")
        val balanceId = vm.selectedBalance.value!!.taxiAggregatorId
        // The balance is read after withdraw is pressed but before the code is typed; the
        // commission check below only holds if the debit comes after confirmation.
        val before = Backend.server.balance(phone, balanceId)
        val code = waitForFragment<WithdrawCodeConfirmationFragment>(activity)
        assertTrue(!code.requireView().findViewById<View>(R.id.error_view)!!.isShown)
        // Only the text is set and no submit button is pressed; the next wait relies on the code
        // fragment acting on the typed code.
        code.requireView().findViewById<EditText>(R.id.edit_code)!!.setText(Backend.server.lastCode(phone))
        val success = waitForFragment<WithdrawSuccessFragment>(activity)
        // The commission is what left the balance beyond the 1000 paid out: from 5000 down to 3950
        // it would be 50.
        val commission = before - 1000.0 - Backend.server.balance(phone, balanceId)
        assertTrue("commission $commission", commission > 0)
        // the to-card sum is what was paid out: 1000
        assertEquals("1000", success.requireView().findViewById<TextView>(R.id.text_4)!!.text.toString().filter { it.isDigit() })
        // The result code is checked before done is pressed.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        success.requireView().findViewById<View>(R.id.done_button)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withdrawsWithoutCodeStraightToSuccess() {
        val phone = "+79120000003"
        val activity = open(phone, "4321")
        val vm = fillAndWithdraw(activity, "500")
        val balanceId = vm.selectedBalance.value!!.taxiAggregatorId
        // Here no code step follows, so the balance may already have dropped when it is read.
        val before = Backend.server.balance(phone, balanceId)
        waitForFragment<WithdrawSuccessFragment>(activity)
        // The balance must end below before - 500 + 0.001, a drop of more than 499.999, which
        // leaves room for floating-point rounding and any commission.
        assertTrue(Backend.server.balance(phone, balanceId) < before - 500.0 + 0.001)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun sumAboveTheLimitShowsTheMessageAndSavesNothing() {
        val phone = "+79120000003"
        val activity = open(phone, "4321")
        // 45000 is expected to be refused with the limit message.
        val vm = fillAndWithdraw(activity, "45000")
        val balanceId = vm.selectedBalance.value!!.taxiAggregatorId
        val before = Backend.server.balance(phone, balanceId)
        waitFor("the error message") { texts(activity.window.decorView).any { it.contains("Сумма больше максимальной") } }
        // Nothing may be debited: the balance matches within 0.001 and no success fragment is
        // shown.
        assertEquals(before, Backend.server.balance(phone, balanceId), 0.001)
        assertTrue(shownFragments(activity.supportFragmentManager).none { it is WithdrawSuccessFragment })
    }

    @Test
    fun onlyBalanceComesWithTheFirstCardAndItsCommissionBeforeAnySum() {
        // No sheet is touched: the start screen alone is expected to select the balance and the
        // card and fetch their commission.
        val activity = open("+79120000003", "4321")
        val vm = start(activity)!!.viewModel
        waitFor("the commission of the only balance and the first card") {
            vm.selectedBalance.value != null && vm.selectedCard.value != null && vm.balanceCommission.value != null
        }
    }

    @Test
    fun withdrawWindowOpensAtItsStartMinuteOnTheNextAllowedDayOrStaysOpenPastMidnight() {
        // Wednesday 16 December 2026, UTC; a window on Mondays and Wednesdays closed at 18:00 opens on Monday the 21st
        assertEquals(
            Duration.ofDays(4).plusHours(14).plusMinutes(59).plusSeconds(40).toMillis(),
            DateUtils.getWithdrawTimer(LocalDateTime.of(2026, 12, 16, 19, 0, 20), 0, "10:00", "18:00", listOf(1, 3)).millisLeft
        )
        // 30 s before a 10:00 opening on a listed day leaves 30,000 ms; the first check is the
        // same count from 19:00:20, past the close, to 10:00 four days and 14:59:40 later.
        assertEquals(30_000L, DateUtils.getWithdrawTimer(LocalDateTime.of(2026, 12, 16, 9, 59, 30), 0, "10:00", "18:00", listOf(3)).millisLeft)
        // Tuesday 01:00 is inside Monday's 22:00–02:00 window
        assertEquals(WithdrawTimer(true, null), DateUtils.getWithdrawTimer(LocalDateTime.of(2026, 12, 15, 1, 0), 0, "22:00", "02:00", listOf(1)))
    }

    /**
     * Unlike sheet, this looks in the activity's supportFragmentManager and does not wait for the
     * fragment's view; callers call requireView on the result.
     */
    private inline fun <reified T : androidx.fragment.app.Fragment> waitForFragment(activity: WithdrawNewActivity): T {
        var found: T? = null
        waitFor("${T::class.java.simpleName}") {
            found = shownFragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull()
            found != null
        }
        return found!!
    }
}
