/*
 * Gives Koin a new OfferFileRepositoryImpl each time this definition is invoked.
 */
package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.service.repository.OfferFileRepositoryImpl
import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves the scope's SharedPreferences, as OfferRepositoryDefinition does.
 */
internal object OfferFileRepositoryDefinition : Function2<Scope, ParametersHolder, OfferFileRepositoryImpl> {
    override fun invoke(
            p1: Scope,
            p2: ParametersHolder
    ): OfferFileRepositoryImpl {
        // p2 is never read, so parameters passed at injection time cannot change the result; get
        // throws if SharedPreferences is not defined.
        return OfferFileRepositoryImpl(p1.get<SharedPreferences>())
    }
}
