/*
 * Reads the question fragment's navigation arguments once from the saved state when the ViewModel
 * is built.
 */
package agregator.taxi.base.viewmodel.feedback

import agregator.taxi.base.view.ui.fragment.feedback.FeedbackQuestionFragmentArgs
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class FeedbackQuestionViewModel(
    state: SavedStateHandle,
) : ViewModel() {

    val args = FeedbackQuestionFragmentArgs.fromSavedStateHandle(state)

}
