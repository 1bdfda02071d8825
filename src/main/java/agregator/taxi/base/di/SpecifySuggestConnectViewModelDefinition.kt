/*
 * Creates a SpecifySuggestConnectViewModel with only the Analytics resolved from the Koin scope.
 * The parameters that Koin passes in are not used.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.viewmodel.form.SpecifySuggestConnectViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SpecifySuggestConnectViewModelDefinition : Function2<Scope, ParametersHolder, SpecifySuggestConnectViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SpecifySuggestConnectViewModel {
        return SpecifySuggestConnectViewModel(analytics = p1.get<Analytics>())
    }
}
