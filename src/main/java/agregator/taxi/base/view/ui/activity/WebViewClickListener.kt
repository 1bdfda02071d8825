/*
 * Handles WebViewActivity buttons: mode 0 steps back through web history, or finishes the activity
 * when there is none, and any other mode retries the page load.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.common.State

import android.view.View

class WebViewClickListener(private val activity: WebViewActivity,
                           private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                if (activity.binding.webView.canGoBack()) {
                    activity.binding.webView.goBack()
                } else {
                    activity.finish()
                }
            }
            else -> {
                with (activity.viewModel) {
                    // hasError is cleared and state set to State.Loading before loadUrl, so the
                    // screen enters its loading state before the new request starts.
                    hasError = false
                    state.setValue(State.Loading)

                    val link = activity.viewModel.viewLink
                    activity.binding.webView.loadUrl(link)
                }
            }
        }
    }
}
