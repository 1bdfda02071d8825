/*
 * Handles the rename screen's buttons. Value 0 navigates back. Any other value submits the name
 * input's text to onReadyBtnClicked, with null text passed as an empty string.
 */
package agregator.taxi.base.view.ui.fragment

import android.view.View

class CardRenameClickListener(private val fragment: CardRenameFragment, private val resultCode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (resultCode) {
            0 -> {
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }

            else -> {
                val viewModel = fragment.viewModel
                viewModel.onReadyBtnClicked(fragment.binding.nameInput.text?.toString() ?: "")
            }
        }
    }

}
