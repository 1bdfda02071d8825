/*
 * Builds, for Koin, a Retrofit whose base URL is read from the url_market_service_kzt string
 * resource, using the scope's ProtectedPrefs and Gson.
 */
package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.prefs.ProtectedPrefs
import agregator.taxi.base.data.service.createRetrofit
import android.content.Context
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object MarketKztRetrofitDefinition : Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(
            s: Scope,
            d: ParametersHolder
    ): Retrofit {
        return s.run {
            // This differs from MarketRetrofitDefinition only in the URL resource, and
            // NetworkModuleDefinition registers it under RETROFIT_KEY_MARKET_KZT, so consumers
            // must ask for that name.
            createRetrofit(
                    get<ProtectedPrefs>(),
                    get<Context>().getString(R.string.url_market_service_kzt),
                    get<Gson>(),
                    false,
                    BuildConfig.VERSION_CODE
            )
        }
    }
}
