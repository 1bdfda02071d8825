package agregator.taxi.fintaxidriver

import agregator.taxi.base.domain.GetUserSavedUseCase
import agregator.taxi.fintaxidriver.data.service.repository.FcmTokenRepositoryImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Calls androidApplication() (the repository takes the Application), so Koin must be started with
 * an Android context or resolving this throws.
 */
internal object FcmTokenRepositoryDefinition : Function2<Scope, ParametersHolder, FcmTokenRepositoryImpl> {
    override fun invoke(
            p1: Scope,
            p2: ParametersHolder
    ): FcmTokenRepositoryImpl {
        return FcmTokenRepositoryImpl(p1.get<GetUserSavedUseCase>(), p1.androidApplication())
    }
}
