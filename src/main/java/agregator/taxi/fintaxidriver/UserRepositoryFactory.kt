/*
 * Supplies Koin with a UserRepositoryImpl built from Crashlytics, CurrencyHandler and Analytics,
 * all resolved from the requesting scope.
 */
package agregator.taxi.fintaxidriver

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.Crashlytics
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.data.service.repository.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ObjectPropertyName", "PropertyName", "unused")
internal object UserRepositoryFactory : Function2<Scope, ParametersHolder, UserRepositoryImpl> {
    /**
     * The three lookups run in argument order, and the first missing definition throws before the
     * repository is constructed; p2 is unused.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): UserRepositoryImpl =
        UserRepositoryImpl(p1.get<Crashlytics>(), p1.get<CurrencyHandler>(), p1.get<Analytics>())
}
