package agregator.taxi.base.view.ui.fragment.safety

import android.view.View

class SafetyEmailConfirmClickListener(
    private val safetyEmailConfirmFragment: SafetyEmailConfirmFragment,
    private val click: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Click 1 (the fragment's next button) confirms. Any other value (0, its back arrow) just
        // goes back, without logging an analytics event.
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
        // 0 is the fragment's back arrow.
        const val CONFIRM_EMAIL: Int = 1
    }
}
