package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.prefs.ProtectedPrefs
import agregator.taxi.base.data.service.createRetrofit
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Default Retrofit at BuildConfig.API_URL. The false and BuildConfig.VERSION_CODE arguments match
 * every other createRetrofit call here.
 */
internal object RetrofitDefinition : Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(
            s: Scope,
            d: ParametersHolder
    ): Retrofit {
        return s.run {
            createRetrofit(get<ProtectedPrefs>(), BuildConfig.API_URL, get<Gson>(), false, BuildConfig.VERSION_CODE)
        }
    }
}
