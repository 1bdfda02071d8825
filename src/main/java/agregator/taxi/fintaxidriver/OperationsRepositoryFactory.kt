/*
 * Supplies Koin with an OperationsRepositoryImpl whose GetUserSavedUseCase comes from the
 * requesting scope.
 */
package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.service.repository.OperationsRepositoryImpl
import agregator.taxi.base.domain.GetUserSavedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ObjectPropertyName", "PropertyName", "unused")
internal object OperationsRepositoryFactory : Function2<Scope, ParametersHolder, OperationsRepositoryImpl> {
    /**
     * The signature matches Koin's definition type, with the scope first and the parameters
     * second, so this object can be passed where a definition lambda is expected.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): OperationsRepositoryImpl =
        OperationsRepositoryImpl(p1.get<GetUserSavedUseCase>())
}
