/*
 * Creates an AuthRequestCallViewModel for Koin, ignoring the passed parameters and handing it the
 * SavedStateHandle, the Android application, the SignInRepository and Analytics, all taken from
 * the scope.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.service.repository.SignInRepository
import agregator.taxi.base.viewmodel.auth.AuthRequestCallViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthRequestCallViewModelDefinition : Function2<Scope, ParametersHolder, AuthRequestCallViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthRequestCallViewModel {
        return AuthRequestCallViewModel(
            scope.get<SavedStateHandle>(),
            scope.androidApplication(),
            scope.get<SignInRepository>(),
            scope.get<Analytics>(),
        )
    }
}
