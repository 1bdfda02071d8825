/*
 * Builds the HTTP clients behind the Retrofit instances. createRetrofit makes a client with fixed
 * timeouts, optional body logging, and Accept and Device headers. okHttpClientAuthorized makes one
 * whose interceptor also adds the token and rewrites the host. Both clients end up in
 * createRetrofitBuilder, which attaches the base URL and the Gson converter.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.data.db.SessionManager
import agregator.taxi.base.data.prefs.ProtectedPrefs
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Returns the builder unbuilt so callers can add settings before build. Retrofit's baseUrl throws
 * IllegalArgumentException for a string that does not parse as a URL.
 */
fun createRetrofitBuilder(client: OkHttpClient, baseUrl: String, gson: Gson): Retrofit.Builder {
    val builder = Retrofit.Builder()
    builder.callFactory(client)
    builder.baseUrl(baseUrl)
    builder.addConverterFactory(GsonConverterFactory.create(gson))
    return builder
}

// The client for the authorized Retrofit builder: createRetrofit's timeouts, and
// AuthorizedInterceptor adds the token and the session's server.
fun okHttpClientAuthorized(protectedPrefs: ProtectedPrefs, sessionManager: SessionManager): OkHttpClient =
    OkHttpClient().newBuilder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(AuthorizedInterceptor(protectedPrefs, sessionManager))
        .build()

fun createRetrofit(
    protectedPrefs: ProtectedPrefs,
    baseUrl: String,
    gson: Gson,
    logging: Boolean,
    versionCode: Int
): Retrofit {
    val builder = OkHttpClient().newBuilder()
    builder.connectTimeout(10, TimeUnit.SECONDS)
    builder.readTimeout(30, TimeUnit.SECONDS)

    // Interceptors run in the order they are added, so this logger sees the request before the
    // Accept and Device headers below are set.
    if (logging) {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        builder.addInterceptor(loggingInterceptor)
    }
    builder.addInterceptor { chain ->
        val original = chain.request()

        val request = original.newBuilder()
            .header("Accept", "application/json")
            .header("Device", "Android/$versionCode/${protectedPrefs.uuid}")
            .build()

        chain.proceed(request)
    }
    return createRetrofitBuilder(
        builder.build(),
        baseUrl,
        gson
    ).build()
}
