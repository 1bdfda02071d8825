/*
 * Creates a MessageCountRepositoryImpl for Koin from the scope's SharedPreferences and Gson.
 */
package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.service.repository.MessageCountRepositoryImpl
import android.content.SharedPreferences
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MessageCountRepositoryDefinition : Function2<Scope, ParametersHolder, MessageCountRepositoryImpl> {
    override fun invoke(
            p1: Scope,
            p2: ParametersHolder
    ): MessageCountRepositoryImpl {
        // Both come from the given scope and the parameters holder is ignored; a missing
        // definition for either makes get throw.
        return MessageCountRepositoryImpl(p1.get<SharedPreferences>(), p1.get<Gson>())
    }
}
