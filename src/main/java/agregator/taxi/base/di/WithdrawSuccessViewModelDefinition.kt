/*
 * Builds a WithdrawSuccessViewModel for Koin with only a SavedStateHandle, which is resolved from
 * the scope by type. Resolution parameters are ignored.
 */
package agregator.taxi.base.di

import agregator.taxi.base.viewmodel.withdraw.WithdrawSuccessViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@JvmField internal val WithdrawSuccessViewModelDefinition: Function2<Scope, ParametersHolder, WithdrawSuccessViewModel> =
    { scope: Scope, _: ParametersHolder ->
      WithdrawSuccessViewModel(
          scope.get<SavedStateHandle>())
    }
