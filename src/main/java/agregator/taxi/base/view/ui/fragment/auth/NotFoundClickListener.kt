/*
 * Handles two buttons: the first logs an event chosen by args.showForm, then goes back or retries,
 * and the other resubmits the phone number from the view model's args.
 */
package agregator.taxi.base.view.ui.fragment.auth

import android.view.View

class NotFoundClickListener(
    val fragment: AuthNotFoundFragment,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                with(fragment.viewModel) {
                    if (args.showForm) {
                        analytics.logEvent("show_form_click", null)
                    } else {
                        analytics.logEvent("share_link_click", null)
                    }
                    // Logging comes first, so the event is recorded even when the fragment is
                    // detached and the back press is skipped.
                    if (args.showForm) fragment.activity?.onBackPressedDispatcher?.onBackPressed()
                    else fragment.listener.onRetry()
                }
            }

            else -> fragment.listener.onPhoneSubmitted(fragment.viewModel.args.phone)
        }
    }
}
