/*
 * Opens the auto-group conditions bottom sheet for either the current or the next group of a
 * GroupInfo, chosen by type. Type 0 uses currentGroupId and logs "auto_group_current_click". Every
 * other value uses taNextGroupId and logs "auto_group_next_click". Both paths pass the same
 * balance ids and title and show the sheet with the same tag.
 */
package agregator.taxi.base.view.ui.fragment.autogroup

import agregator.taxi.base.data.model.GroupInfo
import agregator.taxi.base.view.ui.dialog.AutoGroupConditionsBottomSheet
import android.view.View

class GroupConditionsClickListener(
    private val fragment: AutoGroupDetailFragment,
    private val group: GroupInfo,
    private val type: Int
) : View.OnClickListener {

    /**
     * The clicked view is ignored. All inputs come from the constructor values fixed when
     * onViewCreated builds the listener.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.viewModel.analytics.logEvent("auto_group_current_click", null)
                val input = AutoGroupConditionsBottomSheet.Input(
                    group.currentGroupId,
                    group.balanceTaAggregatorId,
                    group.balanceAggregatorId,
                    group.balanceTitle
                )
                // parentFragmentManager throws if the fragment is no longer attached, so a click
                // must arrive while it is attached.
                AutoGroupConditionsBottomSheet.newInstance(input).show(
                    fragment.parentFragmentManager,
                    "AutoGroupConditionsBottomSheet"
                )
            }

            else -> {
                fragment.viewModel.analytics.logEvent("auto_group_next_click", null)
                val input = AutoGroupConditionsBottomSheet.Input(
                    group.taNextGroupId,
                    group.balanceTaAggregatorId,
                    group.balanceAggregatorId,
                    group.balanceTitle
                )
                AutoGroupConditionsBottomSheet.newInstance(input).show(
                    fragment.parentFragmentManager,
                    "AutoGroupConditionsBottomSheet"
                )
            }
        }

    }

}
