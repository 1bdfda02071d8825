/*
 * Supplies Koin with an OperationsViewModel built from the scope's OperationsRepository and
 * Analytics. No injection parameters are read, so any that a caller passes have no effect.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.service.repository.OperationsRepository
import agregator.taxi.base.viewmodel.OperationsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OperationsViewModelDefinition : Function2<Scope, ParametersHolder, OperationsViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): OperationsViewModel {
        return OperationsViewModel(
            operationsRepository = p1.get<OperationsRepository>(),
            analytics = p1.get<Analytics>(),
        )
    }

}
