/*
 * Creates an OfferRepositoryImpl for Koin from the scope's SharedPreferences.
 */
package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.service.repository.OfferRepositoryImpl
import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * SharedPreferences is its only dependency.
 */
internal object OfferRepositoryDefinition : Function2<Scope, ParametersHolder, OfferRepositoryImpl> {
    override fun invoke(
            p1: Scope,
            p2: ParametersHolder
    ): OfferRepositoryImpl {
        // Injection-time parameters are ignored, and the lookup throws if no SharedPreferences
        // definition can be found.
        return OfferRepositoryImpl(p1.get<SharedPreferences>())
    }
}
