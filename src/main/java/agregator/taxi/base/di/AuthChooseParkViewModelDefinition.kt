/*
 * Builds an AuthChooseParkViewModel for Koin as a function of scope and parameters, ignoring the
 * parameters and taking only the SavedStateHandle from the scope.
 */
package agregator.taxi.base.di

import agregator.taxi.base.viewmodel.auth.AuthChooseParkViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthChooseParkViewModelDefinition :
    Function2<Scope, ParametersHolder, AuthChooseParkViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthChooseParkViewModel {
        return AuthChooseParkViewModel(
            scope.get<SavedStateHandle>()
        )
    }
}
