/*
 * Supplies Koin with an AuthNotFoundViewModel, ignoring any passed parameters and resolving its
 * SavedStateHandle and Analytics from the scope; the arguments must stay in the constructor's
 * order.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.viewmodel.auth.AuthNotFoundViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthNotFoundViewModelDefinition :
    Function2<Scope, ParametersHolder, AuthNotFoundViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthNotFoundViewModel {
        return AuthNotFoundViewModel(
            scope.get<SavedStateHandle>(),
            scope.get<Analytics>(),
        )
    }
}
