/*
 * Handles the three buttons of the park confirmation screen: code 0 closes through the host
 * listener, code 1 logs its analytics event and then calls onCancel, and any other code logs its
 * own event and then calls onSure.
 */
package agregator.taxi.base.view.ui.fragment.form

import android.view.View

internal class SpecifyParkSureClickListener(
    private val fragment: SpecifyParkSureFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.listener.onClose()
            }
            1 -> {
                val viewModel = fragment.viewModel
                viewModel.analytics.logEvent("market_form_park_in_ta_confirm", null)
                fragment.listener.onCancel()
            }
            else -> {
                val viewModel = fragment.viewModel
                viewModel.analytics.logEvent("market_form_park_in_ta_deny", null)
                fragment.listener.onSure()
            }
        }
    }
}
