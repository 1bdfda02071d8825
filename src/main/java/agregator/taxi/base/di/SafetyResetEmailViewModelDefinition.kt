/*
 * Koin factory that builds a SafetyResetEmailViewModel with one dependency from the scope.
 */
package agregator.taxi.base.di

import agregator.taxi.base.viewmodel.safety.SafetyResetEmailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SafetyResetEmailViewModelDefinition : Function2<Scope, ParametersHolder, SafetyResetEmailViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SafetyResetEmailViewModel {
        // The use case must be resolvable from the scope by type, and any parameters passed in the
        // holder are ignored.
        return SafetyResetEmailViewModel(
            getUserSavedUseCase = scope.get()
        )
    }
}
