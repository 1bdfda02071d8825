/*
 * Supplies Koin with a TariffLimitsRepositoryImpl, taking its GetUserSavedUseCase from the
 * requesting scope.
 */
package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.service.repository.TariffLimitsRepositoryImpl
import agregator.taxi.base.domain.GetUserSavedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ObjectPropertyName", "PropertyName", "unused")
internal object TariffLimitsRepositoryFactory : Function2<Scope, ParametersHolder, TariffLimitsRepositoryImpl> {
    /**
     * Factory parameters are ignored, and p1.get throws when the scope has no GetUserSavedUseCase.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): TariffLimitsRepositoryImpl =
        TariffLimitsRepositoryImpl(p1.get<GetUserSavedUseCase>())
}
