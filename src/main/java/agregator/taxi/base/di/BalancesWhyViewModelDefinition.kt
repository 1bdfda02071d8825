/*
 * Builds a BalancesWhyViewModel for Koin from saved state, the balance repository and the withdraw
 * repository, each resolved from the scope by type. Resolution parameters are ignored, and no
 * analytics is injected.
 */
package agregator.taxi.base.di

import agregator.taxi.base.data.service.repository.BalanceRepository
import agregator.taxi.base.data.service.repository.WithdrawRepository
import agregator.taxi.base.viewmodel.BalancesWhyViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@JvmField internal val BalancesWhyViewModelDefinition:
    Function2<Scope, ParametersHolder, BalancesWhyViewModel> = { scope: Scope, _: ParametersHolder ->
  BalancesWhyViewModel(scope.get<SavedStateHandle>(),
      scope.get<BalanceRepository>(),
      scope.get<WithdrawRepository>())
}
