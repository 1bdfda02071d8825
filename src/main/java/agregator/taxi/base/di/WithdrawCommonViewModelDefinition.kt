/*
 * Builds a WithdrawCommonViewModel whose accountId is the first resolution parameter. It is typed
 * Long?, so null may be passed. Saved state, the withdraw repository and analytics then come from
 * the scope by type.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.service.repository.WithdrawRepository
import agregator.taxi.base.viewmodel.withdraw.WithdrawCommonViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@JvmField internal val WithdrawCommonViewModelDefinition: Function2<Scope, ParametersHolder, WithdrawCommonViewModel> =
  { scope: Scope, (accountId: Long?): ParametersHolder ->
    WithdrawCommonViewModel(accountId,
      scope.get<SavedStateHandle>(),
      scope.get<WithdrawRepository>(),
      scope.get<Analytics>())
  }
