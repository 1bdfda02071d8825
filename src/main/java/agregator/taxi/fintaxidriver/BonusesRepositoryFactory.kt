/*
 * Supplies Koin with a BonusesRepositoryImpl backed by the SharedPreferences instance registered
 * in the requesting scope.
 */
package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.service.repository.BonusesRepositoryImpl
import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ObjectPropertyName", "PropertyName", "unused")
internal object BonusesRepositoryFactory : Function2<Scope, ParametersHolder, BonusesRepositoryImpl> {
    /**
     * p2 is unused; p1.get throws when no SharedPreferences definition can be reached from this
     * scope.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): BonusesRepositoryImpl =
        BonusesRepositoryImpl(p1.get<SharedPreferences>())
}
