package agregator.taxi.base.view.ui.fragment.safety

import android.view.View

class SafetyEmailConfirmClickListener(
    private val safetyEmailConfirmFragment: SafetyEmailConfirmFragment,
    private val click: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Click 0 confirms. Any other value just goes back, without logging an analytics event.
        when (click) {
            CONFIRM_EMAIL -> {
                safetyEmailConfirmFragment.viewModel.onConfirmButtonClicked()
            }
            else -> {
                safetyEmailConfirmFragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    companion object {
        const val CONFIRM_EMAIL: Int = 0
    }
}
