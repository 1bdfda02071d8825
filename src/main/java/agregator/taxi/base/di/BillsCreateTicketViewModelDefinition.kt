/*
 * Builds a BillsCreateTicketViewModel for Koin from the Android application, three string
 * resources read from it, and the OperationsRepository from the scope.
 */
package agregator.taxi.base.di

import agregator.taxi.base.R
import agregator.taxi.base.data.service.repository.OperationsRepository
import agregator.taxi.base.viewmodel.bills.BillsCreateTicketViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BillsCreateTicketViewModelDefinition : Function2<Scope, ParametersHolder, BillsCreateTicketViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BillsCreateTicketViewModel {
        return BillsCreateTicketViewModel(
            scope.androidApplication(),
            scope.androidApplication().getString(R.string.service_id),
            scope.androidApplication().getString(R.string.service_comment),
            scope.androidApplication().getString(R.string.error_comment),
            scope.get<OperationsRepository>(),
        )
    }
}
