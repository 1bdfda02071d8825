/*
 * Supplies Koin with an AuthRequestTelegramViewModel built from the SavedStateHandle, the Android
 * application, the SignInRepository and Analytics, all taken from the scope, with the caller's
 * parameters left unused.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.service.repository.SignInRepository
import agregator.taxi.base.viewmodel.auth.AuthRequestTelegramViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthRequestTelegramViewModelDefinition : Function2<Scope, ParametersHolder, AuthRequestTelegramViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthRequestTelegramViewModel {
        return AuthRequestTelegramViewModel(
            scope.get<SavedStateHandle>(),
            scope.androidApplication(),
            scope.get<SignInRepository>(),
            scope.get<Analytics>(),
        )
    }
}
