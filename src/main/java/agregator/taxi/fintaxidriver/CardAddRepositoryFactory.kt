/*
 * Supplies Koin with a CardAddRepositoryImpl, taking its GetUserSavedUseCase from the requesting
 * scope.
 */
package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.service.repository.CardAddRepositoryImpl
import agregator.taxi.base.domain.GetUserSavedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ObjectPropertyName", "PropertyName", "unused")
internal object CardAddRepositoryFactory : Function2<Scope, ParametersHolder, CardAddRepositoryImpl> {
    /**
     * Each call constructs a fresh repository, and any parameters passed in p2 are ignored.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): CardAddRepositoryImpl =
        CardAddRepositoryImpl(p1.get<GetUserSavedUseCase>())
}
