/*
 * Serves two buttons of the tariff limits screen by index: 0 goes back through the activity's back
 * dispatcher, and any other index logs a retry event and reloads balances with false.
 */
package agregator.taxi.base.view.ui.fragment

import android.view.View

class TariffLimitsClickListener(
    private val fragment: TariffLimitsFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(index) {
            0 -> {
                // A fragment with no activity makes both safe calls yield null, so the tap does
                // nothing.
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
            else -> {
                fragment.balanceViewModel.run {
                    analytics.logEvent("balances_retry_click", null)
                    loadBalances(false)
                }
            }
        }
    }
}
