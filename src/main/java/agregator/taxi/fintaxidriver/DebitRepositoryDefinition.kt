/*
 * Creates a DebitRepositoryImpl for Koin from the scope's GetUserSavedUseCase.
 */
package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.service.repository.DebitRepositoryImpl
import agregator.taxi.base.domain.GetUserSavedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Needs GetUserSavedUseCase in scope.
 */
internal object DebitRepositoryDefinition : Function2<Scope, ParametersHolder, DebitRepositoryImpl> {
    override fun invoke(
            p1: Scope,
            p2: ParametersHolder
    ): DebitRepositoryImpl {
        // p2 is never read, so injection-time parameters cannot change what is built; get throws
        // if the use case is not defined.
        return DebitRepositoryImpl(p1.get<GetUserSavedUseCase>())
    }
}
