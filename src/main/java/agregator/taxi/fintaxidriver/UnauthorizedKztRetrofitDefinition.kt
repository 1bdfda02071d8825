/*
 * Builds, for Koin, a Retrofit aimed at BuildConfig.API_URL_KZT, a base URL fixed at build time,
 * using the scope's ProtectedPrefs and Gson.
 */
package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.prefs.ProtectedPrefs
import agregator.taxi.base.data.service.createRetrofit
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object UnauthorizedKztRetrofitDefinition : Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(
            s: Scope,
            d: ParametersHolder
    ): Retrofit {
        return s.run {
            // NetworkModuleDefinition registers this under RETROFIT_KEY_UNAUTHORIZED_KZT, so
            // consumers must request that name to get it instead of the unnamed default Retrofit.
            createRetrofit(get<ProtectedPrefs>(), BuildConfig.API_URL_KZT, get<Gson>(), false, BuildConfig.VERSION_CODE)
        }
    }
}
