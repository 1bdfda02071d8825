/*
 * Handles clicks on the tickets screen using an integer code. Code 0 goes back and code 1 retries
 * a failed load through the paging data source. Any other code opens the exchange bottom sheet
 * from the lottery view model's data. The sheet branch mirrors the lottery screen's exchange logic
 * and uses the same fragment tag.
 */
package agregator.taxi.base.view.ui.fragment.bonus

import android.view.View

class BonusesTicketsClickListener(private val fragment: BonusesTicketsFragment,
                                  private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?): Unit = when (action) {
        startIndex -> fragment.run { activity?.onBackPressedDispatcher?.onBackPressed() }
        retryIndex -> fragment.run {
            ticketsViewModel.run {
                dataSourceFactory.apply {
                    sourceLiveData.value.also { source ->
                        val retry = source?.retryCallback
                        // The callback is cleared before it is invoked, so a second tap does
                        // nothing until the source stores a new callback. With no source or no
                        // callback, the tap does nothing.
                        source?.retryCallback = null
                        retry?.invoke()
                    }
                }
            }
        }
        else -> fragment.run {
            val data = lotteryViewModel.lotteryData.value
            val id = data?.lotteryInfo?.id
            val balance = data?.totalBonusesBalance ?: 0
            val limitPeriod = data?.lotteryInfo?.limitPeriod ?: 0
            val limit = data?.lotteryInfo?.ticketsByPeriod ?: 0
            // The price is floored at 1.0, so 0.5 and null both become 1.0.
            val ticketPrice = data?.lotteryInfo?.ticketPrice?.coerceAtLeast(1.0) ?: 1.0
            // The sheet needs a known lottery id and a positive balance. The tag lookup keeps it
            // to one sheet per fragment.
            if (id != null && balance > 0) {
                if (childFragmentManager.findFragmentByTag("BonusesExchangeBottomSheet") == null) {
                    lotteryViewModel.analytics.logEvent("bonuses_bottom_sheet_show", null)
                    BonusesExchangeBottomSheet.newInstance(balance, id, limitPeriod, limit, ticketPrice)
                        .show(childFragmentManager, "BonusesExchangeBottomSheet")
                }
            }
        }
    }

    companion object {
        const val startIndex = 0
        const val retryIndex = 1
        const val exchangeIndex = 2
    }
}
