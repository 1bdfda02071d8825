/*
 * Gives Koin a SpecifyParkSureViewModel that takes nothing but Analytics from the scope, so
 * building it never depends on any caller parameters.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.viewmodel.form.SpecifyParkSureViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SpecifyParkSureViewModelDefinition : Function2<Scope, ParametersHolder, SpecifyParkSureViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SpecifyParkSureViewModel {
        return SpecifyParkSureViewModel(analytics = p1.get<Analytics>())
    }
}
