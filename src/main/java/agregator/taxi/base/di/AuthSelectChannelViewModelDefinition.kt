/*
 * Creates an AuthSelectChannelViewModel for Koin from the SavedStateHandle, the SignInRepository
 * and Analytics resolved from the scope; no caller parameters are read, so any that are passed in
 * are ignored.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.service.repository.SignInRepository
import agregator.taxi.base.viewmodel.auth.AuthSelectChannelViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthSelectChannelViewModelDefinition : Function2<Scope, ParametersHolder, AuthSelectChannelViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthSelectChannelViewModel {
        return AuthSelectChannelViewModel(
            scope.get<SavedStateHandle>(),
            scope.get<SignInRepository>(),
            scope.get<Analytics>(),
        )
    }
}
