/*
 * Creates an OfferCheckRepositoryImpl for Koin, passing it SharedPreferences and Analytics from
 * the given scope.
 */
package agregator.taxi.fintaxidriver

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.service.repository.OfferCheckRepositoryImpl
import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OfferCheckRepositoryDefinition : Function2<Scope, ParametersHolder, OfferCheckRepositoryImpl> {
    override fun invoke(
            p1: Scope,
            p2: ParametersHolder
    ): OfferCheckRepositoryImpl {
        // Unlike the other offer repositories, this one also needs Analytics, and either lookup
        // throws if the scope has no definition for it.
        return OfferCheckRepositoryImpl(p1.get<SharedPreferences>(), p1.get<Analytics>())
    }
}
