/*
 * Yields a WithdrawSelectSumViewModel through its no-argument constructor. Both the scope and the
 * resolution parameters are ignored, so nothing is injected.
 */
package agregator.taxi.base.di

import agregator.taxi.base.viewmodel.withdraw.WithdrawSelectSumViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@JvmField
internal val WithdrawSelectSumViewModelDefinition: Function2<Scope, ParametersHolder, WithdrawSelectSumViewModel> =
    { _: Scope, _: ParametersHolder -> WithdrawSelectSumViewModel() }
