/*
 * Supplies Koin with an AuthTelegramErrorViewModel, passing only the SavedStateHandle and
 * Analytics from the scope, in constructor order, and leaving the caller's parameters unused.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.viewmodel.auth.AuthTelegramErrorViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthTelegramErrorViewModelDefinition : Function2<Scope, ParametersHolder, AuthTelegramErrorViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthTelegramErrorViewModel {
        return AuthTelegramErrorViewModel(
            scope.get<SavedStateHandle>(),
            scope.get<Analytics>(),
        )
    }
}
