/*
 * Creates a PayInListViewModel from the withdraw repository and analytics in the scope. It ignores
 * injection parameters and resolves the same WithdrawRepository type as the pay-in create and
 * withdraw factories.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.service.repository.WithdrawRepository
import agregator.taxi.base.viewmodel.payin.PayInListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PayInListViewModelFactory : Function2<Scope, ParametersHolder, PayInListViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): PayInListViewModel {
        return PayInListViewModel(scope.get<WithdrawRepository>(), scope.get<Analytics>())
    }
}
