/*
 * Routes a click on the add-email screen to its view model: kind 0 confirms, and every other kind,
 * including negative values, cancels.
 */
package agregator.taxi.base.view.ui.fragment.auth

import android.view.View

class AuthAddEmailClickListener(
    private val fragment: AuthAddEmailFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                fragment.viewModel.onConfirmButtonClicked()
            }
            else -> {
                fragment.viewModel.onCancelButtonClicked()
            }
        }
    }
}
