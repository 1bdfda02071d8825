package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.service.repository.CardChangeRepositoryImpl
import agregator.taxi.base.domain.GetUserSavedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Built like DebitRepositoryDefinition, from GetUserSavedUseCase alone. Typed Any, so registration
 * sets its type.
 */
internal object CardChangeRepositoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            p1: Scope,
            p2: ParametersHolder
    ): Any {
        return CardChangeRepositoryImpl(p1.get<GetUserSavedUseCase>())
    }
}
