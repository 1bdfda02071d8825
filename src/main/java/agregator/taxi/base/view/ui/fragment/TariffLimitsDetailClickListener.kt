/*
 * Serves two buttons of the tariff limit detail screen by index: 0 goes back through the
 * activity's back dispatcher, and any other index logs a reload event and loads the limits again.
 */
package agregator.taxi.base.view.ui.fragment

import android.view.View

class TariffLimitsDetailClickListener(
    private val fragment: TariffLimitsDetailFragment,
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
                fragment.viewModel.apply {
                    analytics.logEvent("tariff_limit_reload_click", null)
                    loadLimits()
                }
            }
        }
    }
}
