/*
 * Gives Koin a new CardChangeRepositoryImpl each time this definition is invoked, with its use
 * case taken from the given scope.
 */
package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.service.repository.CardChangeRepositoryImpl
import agregator.taxi.base.domain.GetUserSavedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Built like DebitRepositoryDefinition, from GetUserSavedUseCase alone.
 */
internal object CardChangeRepositoryDefinition : Function2<Scope, ParametersHolder, CardChangeRepositoryImpl> {
    override fun invoke(
            p1: Scope,
            p2: ParametersHolder
    ): CardChangeRepositoryImpl {
        // Parameters passed at injection time are ignored, and get throws if GetUserSavedUseCase
        // has no definition.
        return CardChangeRepositoryImpl(p1.get<GetUserSavedUseCase>())
    }
}
