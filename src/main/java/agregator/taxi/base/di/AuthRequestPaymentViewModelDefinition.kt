/*
 * Builds an AuthRequestPaymentViewModel for Koin from two scope lookups, the SavedStateHandle and
 * the SignInRepository; unlike several sibling auth definitions, it passes no Analytics.
 */
package agregator.taxi.base.di

import agregator.taxi.base.data.service.repository.SignInRepository
import agregator.taxi.base.viewmodel.auth.AuthRequestPaymentViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthRequestPaymentViewModelDefinition :
    Function2<Scope, ParametersHolder, AuthRequestPaymentViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthRequestPaymentViewModel {
        return AuthRequestPaymentViewModel(
            scope.get<SavedStateHandle>(),
            scope.get<SignInRepository>(),
        )
    }
}
