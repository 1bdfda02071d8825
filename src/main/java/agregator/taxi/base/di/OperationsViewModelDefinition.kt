package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.service.repository.OperationsRepository
import agregator.taxi.base.viewmodel.OperationsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OperationsViewModelDefinition : Function2<Scope, ParametersHolder, OperationsViewModel> {
    /**
     * No caller parameters are read. OperationsRepository and Analytics both come from the scope,
     * as in the other definitions.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): OperationsViewModel {
        return OperationsViewModel(
            operationsRepository = p1.b<OperationsRepository>(null, OperationsRepository::class, null),
            analytics = p1.b<Analytics>(null, Analytics::class, null),
        )
    }

}
