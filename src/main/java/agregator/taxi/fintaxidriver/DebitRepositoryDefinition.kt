package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.service.repository.DebitRepositoryImpl
import agregator.taxi.base.domain.GetUserSavedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Needs GetUserSavedUseCase in scope. Typed Any, so the bound type is chosen at registration.
 */
internal object DebitRepositoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            p1: Scope,
            p2: ParametersHolder
    ): Any {
        return DebitRepositoryImpl(p1.get<GetUserSavedUseCase>())
    }
}
