/*
 * Routes the call-request screen's buttons: loading info, reloading with an analytics event,
 * switching to the SMS path through the fragment listener, or signing in.
 */
package agregator.taxi.base.view.ui.fragment.auth

import android.view.View

class RequestCallClickListener(
    val fragment: AuthRequestCallFragment,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> fragment.viewModel.loadInfo()
            1 -> fragment.viewModel.run {
                // Unlike index 0, this retry path logs an event before loading.
                analytics.logEvent("auth_call_request_again", null)
                loadInfo()
            }
            2 -> {
                fragment.viewModel.analytics.logEvent("auth_call_request_to_sms", null)
                fragment.listener.onCallRequested(fragment.viewModel.inputParams)
            }
            else -> fragment.viewModel.onSignInClicked()
        }
    }
}
