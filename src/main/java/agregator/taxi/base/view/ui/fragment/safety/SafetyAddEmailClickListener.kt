/*
 * Click 0 asks the view model to confirm the entered email. Any other value is a cancel: it logs
 * the add-email cancel event first and then goes back, and the back step does nothing when the
 * fragment has no activity.
 */
package agregator.taxi.base.view.ui.fragment.safety

import android.view.View

class SafetyAddEmailClickListener(
    private val safetyAddEmailFragment: SafetyAddEmailFragment,
    private val click: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (click) {
            CONFIRM_EMAIL -> {
                safetyAddEmailFragment.viewModel.onConfirmButtonClicked()
            }
            else -> {
                safetyAddEmailFragment.viewModel.analytics.logEvent("profile_safety_add_email_cancel", null)
                safetyAddEmailFragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    private companion object {
        private const val CONFIRM_EMAIL: Int = 0
    }
}
