package agregator.taxi.fintaxidriver

import agregator.taxi.base.domain.GetUserSavedUseCase
import agregator.taxi.fintaxidriver.data.service.repository.WithdrawPushRepositoryImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ObjectPropertyName", "PropertyName", "unused")
internal object WithdrawPushRepositoryFactory : Function2<Scope, ParametersHolder, WithdrawPushRepositoryImpl> {
    /**
     * GetUserSavedUseCase comes from the scope, and androidApplication() throws unless an Android
     * context was registered with Koin.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): WithdrawPushRepositoryImpl =
        WithdrawPushRepositoryImpl(p1.get<GetUserSavedUseCase>(), p1.androidApplication())
}
