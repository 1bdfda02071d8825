/*
 * Handles channel-selection clicks: index 0 goes back and any other index starts a load.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.data.model.ContentState
import android.view.View

class SelectChannelClickListener(
    val fragment: AuthSelectChannelFragment,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            else -> {
                with(fragment.viewModel) {
                    // Skips the call while content is loading, so repeated taps do not start a
                    // second load; a null state still loads.
                    if (contentState.value != ContentState.LOADING) {
                        load()
                    }
                }
            }
        }
    }
}
