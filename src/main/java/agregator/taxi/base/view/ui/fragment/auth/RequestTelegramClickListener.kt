/*
 * Routes the Telegram-request screen's buttons: indices 0 and 1 both reload info, index 2 passes
 * the input params with the Telegram channel to the listener, and any other index signs in.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.data.model.AuthChannel
import android.view.View

class RequestTelegramClickListener(
    val fragment: AuthRequestTelegramFragment,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> fragment.viewModel.loadInfo()
            1 -> fragment.viewModel.loadInfo()
            2 -> fragment.listener.onMessengerSelected(fragment.viewModel.inputParams, AuthChannel.TELEGRAM)
            else -> fragment.viewModel.onSignInClicked()
        }
    }
}
