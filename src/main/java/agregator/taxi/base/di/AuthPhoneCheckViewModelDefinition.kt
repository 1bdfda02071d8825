/*
 * Builds an AuthPhoneCheckViewModel for Koin from three scope lookups: the SavedStateHandle, the
 * SignInRepository and Analytics.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.service.repository.SignInRepository
import agregator.taxi.base.viewmodel.auth.AuthPhoneCheckViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthPhoneCheckViewModelDefinition : Function2<Scope, ParametersHolder, AuthPhoneCheckViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthPhoneCheckViewModel {
        // Each get call resolves its dependency when the view model is created, so a type that is
        // not registered in the scope makes this call fail.
        return AuthPhoneCheckViewModel(
            scope.get<SavedStateHandle>(),
            scope.get<SignInRepository>(),
            scope.get<Analytics>(),
        )
    }
}
