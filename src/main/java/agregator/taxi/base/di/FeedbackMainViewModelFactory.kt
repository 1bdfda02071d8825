/*
 * Creates a FeedbackMainViewModel from the saved state, feedback repository and analytics in the
 * scope. They are passed by name, so the order here need not match the constructor, and injection
 * parameters are not read.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.service.repository.FeedbackRepository
import agregator.taxi.base.viewmodel.feedback.FeedbackMainViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeedbackMainViewModelFactory : Function2<Scope, ParametersHolder, FeedbackMainViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): FeedbackMainViewModel {
        return FeedbackMainViewModel(
            state = scope.get<SavedStateHandle>(),
            repository = scope.get<FeedbackRepository>(),
            analytics = scope.get<Analytics>(),
        )
    }
}
