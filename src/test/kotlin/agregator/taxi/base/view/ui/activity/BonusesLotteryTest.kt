/*
 * Exercises trading bonuses for lottery tickets in BonusesLotteryActivity, checking balances and
 * ticket lists on Backend.server. openExchange signs in, waits for the lottery screen, opens the
 * exchange sheet and returns once its view model allows an exchange. The test buys two tickets,
 * checks that 200 bonuses are taken and that both numbers show on the tickets screen. It then buys
 * one more and expects the next sheet to open in its EMPTY state with the quantity keys hidden.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.view.ui.fragment.bonus.BonusesExchangeBottomSheet
import agregator.taxi.base.view.ui.fragment.bonus.BonusesLotteryFragment
import agregator.taxi.base.view.ui.fragment.bonus.BonusesTicketsFragment
import agregator.taxi.fintaxidriver.Backend
import agregator.taxi.fintaxidriver.shownFragments
import agregator.taxi.fintaxidriver.signIn
import agregator.taxi.fintaxidriver.texts
import agregator.taxi.fintaxidriver.waitFor
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BonusesLotteryTest {
    private val phone = "+79120000002"

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun openExchange(): Pair<BonusesLotteryActivity, BonusesExchangeBottomSheet> {
        // Crashlytics' handler ends the test JVM on an uncaught error in a background thread: print it instead.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(System.out) }
        Backend.server
        signIn(phone, "1234")
        val activity = Robolectric.buildActivity(BonusesLotteryActivity::class.java).setup().get()
        val root = activity.window.decorView
        waitFor("the lottery") { texts(root).any { it.contains("Розыгрыш месяца") } }
        // single() fails the test if the lottery fragment is missing or shown more than once.
        val lottery = shownFragments(activity.supportFragmentManager).filterIsInstance<BonusesLotteryFragment>().single()
        lottery.requireView().findViewById<android.view.View>(R.id.first_button)!!.performClick()
        lateinit var sheet: BonusesExchangeBottomSheet
        // The sheet is a child of the lottery fragment, found by its tag; it is only returned once
        // canExchange is true, so its buttons act.
        waitFor("the exchange sheet") {
            (lottery.childFragmentManager.findFragmentByTag("BonusesExchangeBottomSheet") as? BonusesExchangeBottomSheet)
                ?.takeIf { it.viewModel.canExchange.get() }?.also { sheet = it } != null
        }
        return activity to sheet
    }

    @Test
    fun exchangesBonusesForTwoTicketsAndListsThem() {
        val (activity, sheet) = openExchange()
        val bonusesBefore = Backend.server.bonusBalance(phone)
        val ticketsBefore = Backend.server.lotteryTickets(phone).size
        // fourth_button sets the quantity to 2, as the assertion right after it checks, before the
        // exchange is confirmed.
        sheet.requireView().findViewById<android.view.View>(R.id.fourth_button)!!.performClick()
        assertEquals(2, sheet.viewModel.ticketQuantity.value)
        sheet.requireView().findViewById<android.view.View>(R.id.progress_button)!!.findViewById<android.view.View>(R.id.action_button)!!.performClick()
        waitFor("two tickets") { Backend.server.lotteryTickets(phone).size == ticketsBefore + 2 }
        // Two tickets cost 200 bonuses, 100 each; the 0.001 delta absorbs floating-point error in
        // the balance.
        assertEquals(bonusesBefore - 200, Backend.server.bonusBalance(phone), 0.001)

        // The last two tickets on Backend.server come from this exchange, and their numbers must
        // appear on the tickets screen.
        val mine = Backend.server.lotteryTickets(phone).takeLast(2)
        val lottery = shownFragments(activity.supportFragmentManager).filterIsInstance<BonusesLotteryFragment>().single()
        // Waiting for the sheet to close and the lottery to reload settles the screen before
        // how_button is tapped.
        waitFor("the lottery reloaded") {
            lottery.childFragmentManager.findFragmentByTag("BonusesExchangeBottomSheet") == null &&
                lottery.viewModel.contentState.value == ContentState.CONTENT
        }
        lottery.requireView().findViewById<android.view.View>(R.id.how_button)!!.performClick()
        waitFor("my tickets") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Every number in mine must appear in some text, and the load error text must not, so
            // a failed page cannot pass.
            shownFragments(activity.supportFragmentManager).filterIsInstance<BonusesTicketsFragment>().any { f ->
                texts(f.requireView()).let { t -> mine.all { n -> t.any { it.contains(n) } } && !t.contains(activity.getString(R.string.bonuses_tickets_load_error)) }
            }
        }
        // the third ticket reaches the limit of three a day: the sheet then offers no quantity keys
        val sheetShown = { lottery.childFragmentManager.findFragmentByTag("BonusesExchangeBottomSheet") as? BonusesExchangeBottomSheet }
        // Back leaves the tickets screen; the wait also needs the lottery fragment's view, which
        // the taps below use.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("the lottery") { lottery.view != null && lottery.viewModel.contentState.value == ContentState.CONTENT }
        lottery.requireView().findViewById<android.view.View>(R.id.first_button)!!.performClick()
        waitFor("the sheet again") { sheetShown()?.viewModel?.canExchange?.get() == true }
        // No quantity key is pressed this time; the count check below expects the default purchase
        // to add one ticket.
        sheetShown()!!.requireView().findViewById<android.view.View>(R.id.progress_button)!!.findViewById<android.view.View>(R.id.action_button)!!.performClick()
        waitFor("the sheet closed") { sheetShown() == null && lottery.viewModel.contentState.value == ContentState.CONTENT }
        assertEquals(ticketsBefore + 3, Backend.server.lotteryTickets(phone).size)
        lottery.requireView().findViewById<android.view.View>(R.id.first_button)!!.performClick()
        // Opening the sheet after the limit puts its view model in EMPTY instead of allowing an
        // exchange.
        waitFor("the limit") { sheetShown()?.viewModel?.contentState?.value == ContentState.EMPTY }
        val limit = sheetShown()!!.requireView()
        assertTrue(listOf(R.id.third_button, R.id.fourth_button, R.id.second_button).none { limit.findViewById<android.view.View>(it)!!.isShown })
    }
}
