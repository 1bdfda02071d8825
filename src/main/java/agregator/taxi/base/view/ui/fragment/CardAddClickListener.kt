/*
 * Handles clicks on the card-adding screen. The mode chosen at construction selects the action: go
 * back, hide the keyboard and fire navigation while showing progress, load data if needed, or
 * submit the trimmed second input to the view model.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.databinding.FragmentCardAddBinding
import agregator.taxi.base.common.KeyboardUtils
import android.view.View

class CardAddClickListener(private val fragment: CardAddFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }

            1 -> {
                KeyboardUtils.hideKeyboard(fragment.activity)
                val viewModel = fragment.viewModel
                viewModel.progressVisible.value = true
                // Progress stays on until CardAddDismissListener clears it when its popup closes.
                viewModel.navigationEvent.value = Any()
            }

            2 -> {
                fragment.viewModel.loadIfNecessary()
            }

            else -> {
                // Null text becomes an empty string, so onAddButtonClicked always gets a non-null,
                // trimmed value.
                fragment.viewModel.onAddButtonClicked((fragment.binding as FragmentCardAddBinding).secondInput.text?.toString()?.trim() ?: "")
            }
        }
    }
}
