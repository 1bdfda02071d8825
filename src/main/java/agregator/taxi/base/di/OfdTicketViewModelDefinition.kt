/*
 * Creates an OfdTicketViewModel for the operation id that the caller passes as the first injection
 * parameter. Its repository and currency handler come from the Koin scope.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.data.service.repository.OperationsRepository
import agregator.taxi.base.viewmodel.OfdTicketViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OfdTicketViewModelDefinition : Function2<Scope, ParametersHolder, OfdTicketViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): OfdTicketViewModel {
        // Reads parameter 0 as a Long, so injection fails if no parameter is supplied.
        val (ticketId: Long) = p2
        return OfdTicketViewModel(
            operationId = ticketId,
            repository = p1.get<OperationsRepository>(),
            currencyHandler = p1.get<CurrencyHandler>(),
        )
    }

}
