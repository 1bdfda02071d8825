/*
 * Adds a Bearer token, Accept and Device headers to each request and sends it to the server stored
 * in the current session instead of the URL's own host. The session is read synchronously on every
 * call. The scheme, host and port come from the session's server, while the path and query are
 * kept.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.common.InvalidAuthServerException
import agregator.taxi.base.data.db.SessionManager
import agregator.taxi.base.data.prefs.ProtectedPrefs
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class AuthorizedInterceptor(
    private val protectedPrefs: ProtectedPrefs,
    private val sessionManager: SessionManager
) : Interceptor {

    /**
     * Unlike in createRetrofit, the version in the Device header is fixed here rather than passed
     * in.
     */
    private val versionCode =  20190

    override fun intercept(chain: Interceptor.Chain): Response {
        // runBlocking holds the OkHttp thread until the session is read, because intercept must
        // return a Response synchronously.
        val sessionEntity = runBlocking { sessionManager.getSession() }
        val server = sessionEntity.server
        val accessToken = sessionEntity.accessToken
        var request: Request = chain.request()
        if (accessToken.isNotBlank()) {
            request = request.newBuilder().header("Authorization", "Bearer $accessToken").build()
        }
        val serverHttpUrl = server.toHttpUrlOrNull()
        Timber.d("okHttpClientAuthorized serverUrl $serverHttpUrl, requestUrl ${request.url}")
        // Fails the call before any network traffic when the stored server does not parse as an
        // HTTP or HTTPS URL.
        if (serverHttpUrl == null) throw InvalidAuthServerException("Server stored value $server, requesting ${request.url}")
        // Redirect the request to the server stored in the session
        val newUrl = request.url.newBuilder()
            .scheme(serverHttpUrl.scheme)
            .host(serverHttpUrl.host)
            .port(serverHttpUrl.port)
            .build()

        Timber.d("okHttpClientAuthorized newUrl is $newUrl")

        val newRequest = request.newBuilder()
            .url(newUrl)
            .header("Accept", "application/json")
            .header(
                "Device",
                "Android/$versionCode/${protectedPrefs.uuid}"
            ).build()

        return chain.proceed(newRequest)
    }
}
