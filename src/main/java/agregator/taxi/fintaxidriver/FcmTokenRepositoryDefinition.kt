package agregator.taxi.fintaxidriver

import agregator.taxi.base.domain.GetUserSavedUseCase
import agregator.taxi.fintaxidriver.data.service.repository.FcmTokenRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Calls androidContext(), so Koin must be started with an Android context or resolving this
 * throws.
 */
internal object FcmTokenRepositoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
            p1: Scope,
            p2: ParametersHolder
    ): Any {
        return FcmTokenRepositoryImpl(p1.get<GetUserSavedUseCase>(), p1.androidContext())
    }
}
