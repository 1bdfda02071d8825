/*
 * Returns a plain Gson with default settings, a new one each time this definition is invoked.
 */
package agregator.taxi.fintaxidriver

import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GsonDefinition : Function2<Scope, ParametersHolder, Gson> {
    override fun invoke(
            s: Scope,
            d: ParametersHolder
    ): Gson {
        return Gson()
    }
}
