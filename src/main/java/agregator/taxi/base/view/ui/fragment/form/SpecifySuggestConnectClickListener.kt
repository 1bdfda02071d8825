/*
 * Handles the suggest-connect screen as wired by SpecifySuggestConnectFragment: code 0 is the
 * toolbar arrow and closes, 1 is the secondary button and 2 is the primary button, and each of
 * those two logs an analytics event before calling the host listener.
 */
package agregator.taxi.base.view.ui.fragment.form

import android.view.View

class SpecifySuggestConnectClickListener(
    private val fragment: SpecifySuggestConnectFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.listener.onClose()
            }
            1 -> {
                val viewModel = fragment.viewModel
                viewModel.analytics.logEvent("market_form_park_connect_ta_confirm", null)
                fragment.listener.onConfirmClicked()
            }
            else -> {
                val viewModel = fragment.viewModel
                viewModel.analytics.logEvent("market_form_park_connect_ta_deny", null)
                fragment.listener.onDenyClicked()
            }
        }
    }
}
