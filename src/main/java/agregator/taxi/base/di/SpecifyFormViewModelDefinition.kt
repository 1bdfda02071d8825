/*
 * Creates a SpecifyFormViewModel whose only dependency is the SavedStateHandle looked up in the
 * Koin scope. No injection parameters are read.
 */
package agregator.taxi.base.di

import agregator.taxi.base.viewmodel.form.SpecifyFormViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SpecifyFormViewModelDefinition : Function2<Scope, ParametersHolder, SpecifyFormViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SpecifyFormViewModel {
        return SpecifyFormViewModel(savedState = p1.get<SavedStateHandle>())
    }
}
