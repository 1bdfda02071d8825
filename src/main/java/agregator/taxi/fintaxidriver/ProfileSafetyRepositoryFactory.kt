/*
 * Supplies Koin with a ProfileSafetyRepositoryImpl wrapping the SessionManager from the requesting
 * scope.
 */
package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.db.SessionManager
import agregator.taxi.base.data.service.repository.ProfileSafetyRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ObjectPropertyName", "PropertyName", "unused")
internal object ProfileSafetyRepositoryFactory : Function2<Scope, ParametersHolder, ProfileSafetyRepositoryImpl> {
    /**
     * Nothing is read from p2, and a missing SessionManager definition makes p1.get throw.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ProfileSafetyRepositoryImpl =
        ProfileSafetyRepositoryImpl(p1.get<SessionManager>())
}
