/*
 * Supplies Koin with a PasswordRepositoryImpl that wraps the SessionManager resolved from the
 * requesting scope.
 */
package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.db.SessionManager
import agregator.taxi.base.data.service.repository.PasswordRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ObjectPropertyName", "PropertyName", "unused")
internal object PasswordRepositoryFactory : Function2<Scope, ParametersHolder, PasswordRepositoryImpl> {
    /**
     * p2 is ignored; resolution throws if the scope cannot provide a SessionManager.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): PasswordRepositoryImpl = PasswordRepositoryImpl(p1.get<SessionManager>())
}
