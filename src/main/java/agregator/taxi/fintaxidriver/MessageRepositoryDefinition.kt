/*
 * Gives Koin a MessageRepositoryImpl that is built around GetUserSavedUseCase.
 */
package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.service.repository.MessageRepositoryImpl
import agregator.taxi.base.domain.GetUserSavedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves GetUserSavedUseCase from the same scope.
 */
internal object MessageRepositoryDefinition : Function2<Scope, ParametersHolder, MessageRepositoryImpl> {
    override fun invoke(
            p1: Scope,
            p2: ParametersHolder
    ): MessageRepositoryImpl {
        // Nothing from p2 is used, so injection-time parameters have no effect, and get throws if
        // the use case is not defined.
        return MessageRepositoryImpl(p1.get<GetUserSavedUseCase>())
    }
}
