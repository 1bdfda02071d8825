/*
 * Builds an AuthSmsViewModel for Koin, resolving the SavedStateHandle, the Android application,
 * the SignInRepository and Analytics from the scope and ignoring any caller parameters.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.service.repository.SignInRepository
import agregator.taxi.base.viewmodel.auth.AuthSmsViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthSmsViewModelDefinition : Function2<Scope, ParametersHolder, AuthSmsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthSmsViewModel {
        return AuthSmsViewModel(
            scope.get<SavedStateHandle>(),
            scope.androidApplication(),
            scope.get<SignInRepository>(),
            scope.get<Analytics>(),
        )
    }
}
