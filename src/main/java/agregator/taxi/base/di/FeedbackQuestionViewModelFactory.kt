/*
 * Creates a FeedbackQuestionViewModel with the saved state handle from the scope as its only
 * argument. Injection parameters are ignored, so callers pass no values here.
 */
package agregator.taxi.base.di

import agregator.taxi.base.viewmodel.feedback.FeedbackQuestionViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeedbackQuestionViewModelFactory : Function2<Scope, ParametersHolder, FeedbackQuestionViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): FeedbackQuestionViewModel {
        return FeedbackQuestionViewModel(scope.get<SavedStateHandle>())
    }
}
