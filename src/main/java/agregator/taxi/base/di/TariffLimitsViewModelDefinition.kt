/*
 * Koin factory that builds a TariffLimitsViewModel from scope dependencies.
 */
package agregator.taxi.base.di

import agregator.taxi.base.viewmodel.TariffLimitsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TariffLimitsViewModelDefinition : Function2<Scope, ParametersHolder, TariffLimitsViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): TariffLimitsViewModel {
        // Analytics and the repository resolve from the scope by type, and the holder's parameters
        // never reach this view model.
        return TariffLimitsViewModel(
            analytics = scope.get(),
            repository = scope.get()
        )
    }
}
