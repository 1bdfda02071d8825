/*
 * Builds a second Retrofit client in the same way as the primary one, except that its base URL is
 * read from base_api_url2.
 */
package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.prefs.ProtectedPrefs
import agregator.taxi.base.data.service.createRetrofit

import android.content.Context

import com.google.gson.Gson

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ProtectedPrefs, Context and Gson are all resolved from whichever Koin scope runs this lambda.
 */
val SecondaryRetrofitFactory: Scope.(ParametersHolder) -> Any = {
    val prefs = get<ProtectedPrefs>()
    val baseUrl = get<Context>().getString(R.string.base_api_url2)
    createRetrofit(prefs, baseUrl, get<Gson>(), false, BuildConfig.VERSION_CODE)
}
