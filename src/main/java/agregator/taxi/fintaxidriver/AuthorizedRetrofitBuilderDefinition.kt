/*
 * Builds, for Koin, a Retrofit.Builder rather than a finished Retrofit, so callers must call
 * build() themselves; it sends requests through the authorized OkHttp client made from
 * ProtectedPrefs and SessionManager, and takes its base URL from the common_url_api string
 * resource.
 */
package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.db.SessionManager
import agregator.taxi.base.data.prefs.ProtectedPrefs
import agregator.taxi.base.data.service.createRetrofitBuilder
import agregator.taxi.base.data.service.okHttpClientAuthorized
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import android.content.Context

internal object AuthorizedRetrofitBuilderDefinition : Function2<Scope, ParametersHolder, Retrofit.Builder> {
    override fun invoke(
            s: Scope,
            d: ParametersHolder
    ): Retrofit.Builder {
        // run makes s the receiver, so each bare get() resolves from this scope and throws if a
        // type has no definition; the ParametersHolder is never read.
        return s.run {
            val sessionManager = get<SessionManager>()
            createRetrofitBuilder(
                    okHttpClientAuthorized(get<ProtectedPrefs>(), sessionManager),
                    get<Context>().getString(R.string.common_url_api),
                    get<Gson>()
            )
        }
    }
}
