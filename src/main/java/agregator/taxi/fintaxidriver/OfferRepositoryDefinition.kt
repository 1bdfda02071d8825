package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.service.repository.OfferRepositoryImpl
import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * SharedPreferences is its only dependency. Typed Any, so the registration decides the exposed
 * type.
 */
internal object OfferRepositoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            p1: Scope,
            p2: ParametersHolder
    ): Any {
        return OfferRepositoryImpl(p1.get<SharedPreferences>())
    }
}
