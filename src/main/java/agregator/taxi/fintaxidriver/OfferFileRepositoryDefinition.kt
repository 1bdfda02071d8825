package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.service.repository.OfferFileRepositoryImpl
import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves the scope's SharedPreferences, as OfferRepositoryDefinition does. Typed Any, so
 * registration sets its type.
 */
internal object OfferFileRepositoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            p1: Scope,
            p2: ParametersHolder
    ): Any {
        return OfferFileRepositoryImpl(p1.get<SharedPreferences>())
    }
}
