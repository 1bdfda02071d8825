/*
 * Creates a BonusesTicketsViewModel from just the bonuses repository and analytics found in the
 * scope. It needs no application, saved state or injection parameters, and any parameters passed
 * are ignored.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.service.repository.BonusesRepository
import agregator.taxi.base.viewmodel.bonus.BonusesTicketsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BonusesTicketsViewModelFactory : Function2<Scope, ParametersHolder, BonusesTicketsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): BonusesTicketsViewModel {
        return BonusesTicketsViewModel(
            scope.get<BonusesRepository>(),
            scope.get<Analytics>()
        )
    }
}
