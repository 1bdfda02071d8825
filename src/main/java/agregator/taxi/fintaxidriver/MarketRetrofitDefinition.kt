/*
 * Builds, for Koin, a Retrofit whose base URL is read from the url_market_service string resource,
 * using the scope's ProtectedPrefs and Gson.
 */
package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.prefs.ProtectedPrefs
import agregator.taxi.base.data.service.createRetrofit
import android.content.Context
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object MarketRetrofitDefinition : Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(
            s: Scope,
            d: ParametersHolder
    ): Retrofit {
        return s.run {
            // A Context must be resolvable here because the URL is read from resources when the
            // Retrofit is created, not from BuildConfig as in RetrofitDefinition.
            createRetrofit(
                    get<ProtectedPrefs>(),
                    get<Context>().getString(R.string.url_market_service),
                    get<Gson>(),
                    false,
                    BuildConfig.VERSION_CODE
            )
        }
    }
}
