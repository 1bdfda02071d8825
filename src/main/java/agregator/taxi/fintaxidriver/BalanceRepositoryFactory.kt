/*
 * Supplies Koin with a BalanceRepositoryImpl, resolving its GetUserSavedUseCase dependency from
 * the requesting scope.
 */
package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.service.repository.BalanceRepositoryImpl
import agregator.taxi.base.domain.GetUserSavedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ObjectPropertyName", "PropertyName", "unused")
internal object BalanceRepositoryFactory : Function2<Scope, ParametersHolder, BalanceRepositoryImpl> {
    /**
     * Ignores the parameters and builds a new instance on each call; resolution fails if the scope
     * has no GetUserSavedUseCase.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): BalanceRepositoryImpl =
        BalanceRepositoryImpl(p1.get<GetUserSavedUseCase>())
}
