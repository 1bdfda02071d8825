/*
 * Supplies Koin with a ReferralsRepositoryImpl backed by the SharedPreferences resolved from the
 * requesting scope.
 */
package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.service.repository.ReferralsRepositoryImpl
import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ObjectPropertyName", "PropertyName", "unused")
internal object ReferralsRepositoryFactory : Function2<Scope, ParametersHolder, ReferralsRepositoryImpl> {
    /**
     * Builds a new repository on each call and ignores any factory parameters.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ReferralsRepositoryImpl =
        ReferralsRepositoryImpl(p1.get<SharedPreferences>())
}
