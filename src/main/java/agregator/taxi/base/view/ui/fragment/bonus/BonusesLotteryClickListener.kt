/*
 * Maps each clickable element of the lottery screen to one action through an integer code. The
 * actions are going back, opening the tickets list, reloading, showing the exchange bottom sheet,
 * opening the how-to screen or opening the rules document. Every value it reads comes from the
 * fragment's view model and its current lotteryData. Several branches log an analytics event
 * before they navigate.
 */
package agregator.taxi.base.view.ui.fragment.bonus

import agregator.taxi.base.R
import agregator.taxi.base.common.navigateSafely
import agregator.taxi.base.data.service.model.bonus.LotteryHowToInfo
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

class BonusesLotteryClickListener(private val fragment: BonusesLotteryFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?): Unit = when (action) {
        // Goes back through the host activity's back-press dispatcher. If the fragment is
        // detached, this does nothing.
        bonusesIndex -> fragment.run { activity?.onBackPressedDispatcher?.onBackPressed() }
        ticketsIndex -> fragment.run {
            viewModel.analytics.logEvent("bonuses_my_tickets_click", null)
            findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_bonuses_lottery_to_bonuses_tickets))
        }
        pasIndex -> fragment.viewModel.run { reload() }
        exchangeIndex -> fragment.run {
            val data = viewModel.lotteryData.value
            val id = data?.lotteryInfo?.id
            // Missing data defaults the balance, period and limit to 0.
            val balance = data?.totalBonusesBalance ?: 0
            val limitPeriod = data?.lotteryInfo?.limitPeriod ?: 0
            val limit = data?.lotteryInfo?.ticketsByPeriod ?: 0
            // The price is floored at 1.0, so 0.5 and null both become 1.0.
            val ticketPrice = data?.lotteryInfo?.ticketPrice?.coerceAtLeast(1.0) ?: 1.0
            // The sheet opens only when a lottery id is known and the balance is positive.
            if (id != null && balance > 0) {
                // The tag lookup stops repeated taps from stacking a second sheet on top of one
                // that is already shown.
                if (childFragmentManager.findFragmentByTag("BonusesExchangeBottomSheet") == null) {
                    viewModel.analytics.logEvent("bonuses_bottom_sheet_show", null)
                    BonusesExchangeBottomSheet.newInstance(balance, id, limitPeriod, limit, ticketPrice)
                        .show(childFragmentManager, "BonusesExchangeBottomSheet")
                }
            }
        }
        howToIndex -> fragment.run {
            viewModel.analytics.logEvent("bonuses_how_to_click", null)
            val data = viewModel.lotteryData.value
            // The run block has a nullable receiver, so a missing lotteryInfo yields four empty
            // strings instead of a failure.
            val howToInfo = data?.lotteryInfo.run {
                LotteryHowToInfo(
                    this?.howToDescription1 ?: "",
                    this?.howToDescription2 ?: "",
                    this?.howToDescription3 ?: "",
                    this?.howToDescription4 ?: ""
                )
            }
            val action = BonusesLotteryFragmentDirections.actionBonusesLotteryToHowToGetBonuses(howToInfo)
            findNavController().navigateSafely(action)
        }
        else -> fragment.run {
            viewModel.analytics.logEvent("bonuses_rules_click", null)
            appUtils.openLink(
                requireContext(),
                "https://docs.example/static/raffle.pdf"
            )
        }
    }

    /**
     * The codes are not listed in numeric order. rulesIndex is never matched by name and is served
     * only by the else branch.
     */
    companion object {
        const val bonusesIndex = 0
        const val ticketsIndex = 4
        const val pasIndex = 1
        const val rulesIndex = 5
        const val howToIndex = 2
        const val exchangeIndex = 3
    }
}
