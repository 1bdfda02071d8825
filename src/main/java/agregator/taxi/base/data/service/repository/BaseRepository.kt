/*
 * Gives repositories a common base that pulls network, JSON and session dependencies from Koin and
 * turns suspend requests into ResultWrapper results. A subclass passes its request lambda to one
 * of the helpers. The helper hands it, with gson and Dispatchers.IO, to safeApiCall or, for
 * authorized calls, to safeApiCallAuthorizedWithRefreshing. That call also gets sessionManager,
 * protectedPrefs and two RefreshTokenApi clients.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.data.db.SessionManager
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.prefs.ProtectedPrefs
import agregator.taxi.base.data.service.RefreshTokenApi
import agregator.taxi.base.data.service.safeApiCall
import agregator.taxi.base.data.service.safeApiCallAuthorizedWithRefreshing
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import kotlin.LazyThreadSafetyMode

/**
 * Dependencies resolve lazily through Koin on first access, and SYNCHRONIZED mode makes concurrent
 * first reads share one instance per property.
 */
// gson and sessionManager are open so repositories given them in the constructor can use their own.
abstract class BaseRepository : KoinComponent {

    val retrofit: Retrofit by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Each named qualifier must match a Koin definition registered under that exact string, or the
     * first read of the property throws.
     */
    val marketRetrofit: Retrofit by inject(named("RETROFIT_KEY_MARKET"), LazyThreadSafetyMode.SYNCHRONIZED)
    val marketKztRetrofit: Retrofit by inject(named("RETROFIT_KEY_MARKET_KZT"), LazyThreadSafetyMode.SYNCHRONIZED)
    val unauthorizedKztRetrofit: Retrofit by inject(named("RETROFIT_KEY_UNAUTHORIZED_KZT"), LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Injected as a builder, not a built Retrofit, so a caller can finish its configuration first.
     */
    val authorizedRetrofitBuilder: Retrofit.Builder by inject(named("RETROFIT_KEY_AUTHORIZED"), LazyThreadSafetyMode.SYNCHRONIZED)
    open val gson: Gson by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    val appUtils: AppSpecificUtils by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    open val sessionManager: SessionManager by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    val protectedPrefs: ProtectedPrefs by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * For calls that need no session: only gson and the IO dispatcher go to safeApiCall, with no
     * token refresh.
     */
    suspend fun <T> requestWithoutAuth(request: suspend () -> T): ResultWrapper<T> {
        return safeApiCall(gson, Dispatchers.IO, request)
    }

    /**
     * Both refresh clients are created on each call, one from the default Retrofit and one from
     * unauthorizedKztRetrofit. This method passes false as the last flag, while the two methods
     * below pass true.
     */
    suspend fun <T> requestWithTokenRefreshOnce(request: suspend () -> T): ResultWrapper<T> {
        return safeApiCallAuthorizedWithRefreshing(
            sessionManager,
            protectedPrefs,
            retrofit.create(RefreshTokenApi::class.java),
            unauthorizedKztRetrofit.create(RefreshTokenApi::class.java),
            gson,
            request,
            Dispatchers.IO,
            false
        )
    }

    suspend fun <T> requestWithTokenRefresh(request: suspend () -> T): ResultWrapper<T> {
        return safeApiCallAuthorizedWithRefreshing(
            sessionManager,
            protectedPrefs,
            retrofit.create(RefreshTokenApi::class.java),
            unauthorizedKztRetrofit.create(RefreshTokenApi::class.java),
            gson,
            request,
            Dispatchers.IO,
            true
        )
    }

    /**
     * Passes exactly the same arguments as requestWithTokenRefresh, so the two calls behave the
     * same.
     */
    suspend fun <T> requestWithTokenRefreshResume(request: suspend () -> T): ResultWrapper<T> {
        return safeApiCallAuthorizedWithRefreshing(
            sessionManager,
            protectedPrefs,
            retrofit.create(RefreshTokenApi::class.java),
            unauthorizedKztRetrofit.create(RefreshTokenApi::class.java),
            gson,
            request,
            Dispatchers.IO,
            true
        )
    }


}
