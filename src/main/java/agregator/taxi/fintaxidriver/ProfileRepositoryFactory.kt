/*
 * Supplies Koin with a ProfileRepositoryImpl, resolving all six of its constructor dependencies
 * from the requesting scope.
 */
package agregator.taxi.fintaxidriver

import agregator.bank.taxi.data.prefs.NewMessageHolder
import agregator.taxi.base.common.Crashlytics
import agregator.taxi.base.data.db.SessionManager
import agregator.taxi.base.data.prefs.ProtectedPrefs
import agregator.taxi.base.data.service.repository.ProfileRepositoryImpl
import agregator.taxi.base.domain.GetUserSavedUseCase
import agregator.taxi.base.domain.GetUserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ObjectPropertyName", "PropertyName", "unused")
internal object ProfileRepositoryFactory : Function2<Scope, ParametersHolder, ProfileRepositoryImpl> {
    /**
     * Arguments are resolved left to right in constructor order. If any one is missing from the
     * scope, p1.get throws and no repository is built. Factory parameters in p2 are not used.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ProfileRepositoryImpl =
        ProfileRepositoryImpl(p1.get<GetUserUseCase>(), p1.get<GetUserSavedUseCase>(), p1.get<Crashlytics>(), p1.get<NewMessageHolder>(), p1.get<SessionManager>(), p1.get<ProtectedPrefs>())
}
