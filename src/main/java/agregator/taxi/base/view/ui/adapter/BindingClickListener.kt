package agregator.taxi.base.view.ui.adapter

import agregator.taxi.base.view.ui.fragment.withdraw.WithdrawSelectSumBottomSheet
import android.view.View

/**
 * Click handler chosen by kind. 21: the sum sheet's submit button keeps the typed sum in the
 * shared withdraw view model and closes the sheet.
 */
class BindingClickListener(
    private val kind: Int,
    private val target: Any,
    private val binding: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            21 -> {
                val sheet = target as WithdrawSelectSumBottomSheet
                sheet.commonViewModel.sum.value = sheet.sumViewModel.sumFlow.value
                sheet.dismiss()
            }
        }
    }
}
