/*
 * Handles the step 2 buttons: code 0 retries loading, and any other code submits the step with
 * values kept in the shared form view model's saved state.
 */
package agregator.taxi.base.view.ui.fragment.form

import agregator.taxi.base.data.model.ContentState
import android.view.View

class SpecifyFormStep2ClickListener(
    private val fragment: SpecifyFormStep2Fragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val viewModel = fragment.step2ViewModel
                // A retry during LOADING is dropped, so repeated taps start no extra load.
                if (viewModel.contentState.value != ContentState.LOADING) {
                    viewModel.load()
                }
            }
            else -> {
                val viewModel = fragment.step2ViewModel
                // A missing request id throws here, while a missing name or city becomes an empty
                // string.
                val requestId = fragment.specifyFormViewModel.savedState.get<Int>("key_current_request_id")!!.toInt()
                val fullName = (fragment.specifyFormViewModel.savedState.get<String?>("key_fio") ?: "")
                val cityName = (fragment.specifyFormViewModel.savedState.get<String?>("key_city") ?: "")
                viewModel.onConfirmButtonClicked(requestId, fullName, cityName)
            }
        }
    }
}
