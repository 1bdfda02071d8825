/*
 * Creates a SignInRepositoryImpl for Koin, building it from GetTempTokensUseCase.
 */
package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.service.repository.SignInRepositoryImpl
import agregator.taxi.base.domain.GetTempTokensUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Needs GetTempTokensUseCase in scope.
 */
internal object SignInRepositoryDefinition : Function2<Scope, ParametersHolder, SignInRepositoryImpl> {
    override fun invoke(
            p1: Scope,
            p2: ParametersHolder
    ): SignInRepositoryImpl {
        // Parameters passed at injection time are ignored, and a missing GetTempTokensUseCase
        // definition makes get throw.
        return SignInRepositoryImpl(p1.get<GetTempTokensUseCase>())
    }
}
