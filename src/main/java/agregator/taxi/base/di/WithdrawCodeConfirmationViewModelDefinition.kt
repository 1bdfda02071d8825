/*
 * Builds a WithdrawCodeConfirmationViewModel for Koin from saved state, the withdraw repository
 * and analytics, resolved by type in constructor order. Parameters passed at resolution are
 * ignored, so unlike WithdrawCommonViewModelDefinition, no account id is forwarded.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.service.repository.WithdrawRepository
import agregator.taxi.base.viewmodel.withdraw.WithdrawCodeConfirmationViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@JvmField internal val WithdrawCodeConfirmationViewModelDefinition: Function2<Scope, ParametersHolder, WithdrawCodeConfirmationViewModel> =
    { scope: Scope, _: ParametersHolder ->
      WithdrawCodeConfirmationViewModel(
          scope.get<SavedStateHandle>(),
          scope.get<WithdrawRepository>(),
          scope.get<Analytics>())
    }
