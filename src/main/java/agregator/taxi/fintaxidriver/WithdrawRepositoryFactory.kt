/*
 * Supplies Koin with a WithdrawRepositoryImpl that combines the saved-user use case with a
 * WithdrawPushRepository, both taken from the requesting scope.
 */
package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.service.repository.WithdrawPushRepository
import agregator.taxi.base.data.service.repository.WithdrawRepositoryImpl
import agregator.taxi.base.domain.GetUserSavedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ObjectPropertyName", "PropertyName", "unused")
internal object WithdrawRepositoryFactory : Function2<Scope, ParametersHolder, WithdrawRepositoryImpl> {
    /**
     * The WithdrawPushRepository is looked up by its interface type, so whichever implementation
     * the scope binds to that type is the one injected.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): WithdrawRepositoryImpl =
        WithdrawRepositoryImpl(p1.get<GetUserSavedUseCase>(), p1.get<WithdrawPushRepository>())
}
