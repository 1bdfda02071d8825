/*
 * Creates a BillsHistoryViewModel from the operations repository and analytics found in the given
 * scope. The injection parameters are ignored, so any values passed have no effect.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.service.repository.OperationsRepository
import agregator.taxi.base.viewmodel.bills.BillsHistoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BillsHistoryViewModelFactory : Function2<Scope, ParametersHolder, BillsHistoryViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): BillsHistoryViewModel {
        return BillsHistoryViewModel(scope.get<OperationsRepository>(), scope.get<Analytics>())
    }
}
