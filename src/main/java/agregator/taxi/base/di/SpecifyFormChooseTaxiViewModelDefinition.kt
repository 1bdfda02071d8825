/*
 * Builds a SpecifyFormChooseTaxiViewModel whose only input is a SavedStateHandle looked up in the
 * Koin scope, so it needs no caller parameters and no repository.
 */
package agregator.taxi.base.di

import agregator.taxi.base.viewmodel.form.SpecifyFormChooseTaxiViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SpecifyFormChooseTaxiViewModelDefinition : Function2<Scope, ParametersHolder, SpecifyFormChooseTaxiViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SpecifyFormChooseTaxiViewModel {
        return SpecifyFormChooseTaxiViewModel(state = p1.get<SavedStateHandle>())
    }
}
