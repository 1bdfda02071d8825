/*
 * Routes email-confirmation clicks: index 0 asks the view model to confirm, and any other index
 * sends a back press to the host activity.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.viewmodel.auth.AuthEmailConfirmViewModel
import android.view.View

class EmailConfirmClickListener(
    val fragment: AuthEmailConfirmFragment,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> fragment.viewModel.onConfirmButtonClicked()

            else -> {
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
}
