/*
 * Gives Koin a RegularChargeRepositoryImpl built from the scope's SharedPreferences.
 */
package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.service.repository.RegularChargeRepositoryImpl
import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegularChargeRepositoryDefinition : Function2<Scope, ParametersHolder, RegularChargeRepositoryImpl> {
    override fun invoke(
            p1: Scope,
            p2: ParametersHolder
    ): RegularChargeRepositoryImpl {
        // p2 goes unused, so no parameter can alter what is built; get throws if SharedPreferences
        // has no definition.
        return RegularChargeRepositoryImpl(p1.get<SharedPreferences>())
    }
}
