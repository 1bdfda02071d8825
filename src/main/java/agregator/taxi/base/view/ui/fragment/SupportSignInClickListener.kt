/*
 * Routes a tap on one of four support items, using the index fixed when the listener is built: the
 * matching binding view is disabled, an analytics event is logged and a code is pushed into the
 * view model's supportItemClick. The code pairs a group digit with an item digit, so index 0 gives
 * 11, 1 gives 12, 2 gives 21 and the rest give 22. The item is disabled before the code is sent,
 * so further taps on it are inert until it is re-enabled.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.common.setEnabledIfChanged

import android.view.View

class SupportSignInClickListener(
    private val fragment: SupportSignInFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(index) {
            0 -> {
                fragment.binding.group1Item1.setEnabledIfChanged(false)
                fragment.viewModel.apply {
                    analytics.logEvent("support_group1_item1_click", null)
                    supportItemClick.setValue(11)
                }
            }
            1 -> {
                fragment.binding.group1Item2.setEnabledIfChanged(false)
                fragment.viewModel.apply {
                    analytics.logEvent("support_group1_item2_click", null)
                    supportItemClick.setValue(12)
                }
            }
            2 -> {
                fragment.binding.group2Item1.setEnabledIfChanged(false)
                fragment.viewModel.apply {
                    analytics.logEvent("support_group2_item1_click", null)
                    supportItemClick.setValue(21)
                }
            }
            else -> {
                // Index 3 and any index outside 0..2 land here and act as the second item of group
                // 2.
                fragment.binding.group2Item2.setEnabledIfChanged(false)
                fragment.viewModel.apply {
                    analytics.logEvent("support_group2_item2_click", null)
                    supportItemClick.setValue(22)
                }
            }
        }
    }
}
