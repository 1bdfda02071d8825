package agregator.taxi.base.view.ui.fragment.form

import android.view.View

class SpecifyFormRequestClickListener(
    private val fragment: SpecifyFormRequestFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0 closes through the host, 1 reloads, and any other code (the send button) submits.
        when (action) {
            0 -> {
                fragment.listener.onClose()
            }
            1 -> {
                fragment.viewModel.load()
            }
            else -> {
                fragment.viewModel.onConfirmBtnClicked()
            }
        }
    }
}
