/*
 * Handles the success screen: code 0 closes through the host listener, and any other code reloads.
 */
package agregator.taxi.base.view.ui.fragment.form

import agregator.taxi.base.data.model.ContentState
import android.view.View

internal class SpecifySuccessClickListener(
    private val fragment: SpecifySuccessFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.listener.onClose()
            }
            else -> {
                val viewModel = fragment.viewModel
                // The reload is skipped while content is LOADING, so taps during a load start no
                // other load.
                if (viewModel.contentState.value != ContentState.LOADING) {
                    viewModel.load()
                }
            }
        }
    }
}
