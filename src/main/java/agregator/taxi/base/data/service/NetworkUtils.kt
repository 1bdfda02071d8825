/*
 * Wraps suspend network calls on a given dispatcher and turns each outcome into a ResultWrapper:
 * the value becomes Success, InvalidAuthServerException becomes TokenInvalidError, IOException
 * becomes NetworkError, HttpException becomes GenericError with its status code and parsed body,
 * and anything else becomes GenericError(null, null). convertErrorBody feeds both wrappers the
 * parsed ErrorResponse. The authorized variant adds token recovery. On a 401 whose message is
 * "token_expired" it sends one refresh request through safeApiCall and stores the new pair in
 * SessionManager, in the main session or in the temp tokens. It then replays the call once, and
 * any other 401 clears the session.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.common.InvalidAuthServerException
import agregator.taxi.base.data.db.SessionManager
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.model.TempTokensParam
import agregator.taxi.base.data.prefs.ProtectedPrefs
import agregator.taxi.base.data.service.model.ErrorResponse
import agregator.taxi.base.data.service.model.RefreshTokenBody
import agregator.taxi.base.data.service.model.Response
import agregator.taxi.base.data.service.model.UpdateTokenResponse

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException

import javax.net.ssl.HttpsURLConnection

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import retrofit2.HttpException

import timber.log.Timber

/**
 * Returns null when there is no response or error body, or when reading or parsing throws; that
 * exception is only logged at debug level, so callers get a missing error object instead of a
 * failure.
 */
fun convertErrorBody(gson: Gson, e: HttpException): ErrorResponse? = try {
    e.response()?.errorBody()?.charStream()?.let { charStream ->
        gson.fromJson(charStream, object : TypeToken<ErrorResponse>() {}.type)
    }
} catch (ex: Exception) {
    Timber.d(ex)
    null
}

suspend fun <T> safeApiCall(
    gson: Gson,
    dispatcher: CoroutineDispatcher,
    call: suspend () -> T
): ResultWrapper<T> {
    // Both the call and the mapping of its failure run on dispatcher, so callers can invoke this
    // from any coroutine context.
    return withContext(dispatcher) {
        try {
            ResultWrapper.Success(call.invoke())
        } catch (e: Throwable) {
            // The class name of the call lambda is logged so the failing call site can be told
            // apart in logs.
            Timber.e(e, "from ${call::class.java.name}")
            // Branches are tested in order, so InvalidAuthServerException maps to
            // TokenInvalidError before the IOException check is reached.
            when (e) {
                is InvalidAuthServerException -> ResultWrapper.TokenInvalidError
                is IOException -> ResultWrapper.NetworkError
                is HttpException -> {
                    // The error part may be null when the body is absent or not parseable as
                    // ErrorResponse, e.g. GenericError(500, null).
                    ResultWrapper.GenericError(e.code(), convertErrorBody(gson, e))
                }
                else -> ResultWrapper.GenericError(null, null)
            }
        }
    }
}

/**
 * Like safeApiCall, but on a 401 with "token_expired" it refreshes the tokens once and retries.
 * isCurrentRole picks the main session tokens; otherwise the temp tokens are used.
 */
// T may be nullable (bodies of Void).
suspend fun <T> safeApiCallAuthorizedWithRefreshing(
    sessionManager: SessionManager,
    prefs: ProtectedPrefs,
    api: RefreshTokenApi,
    apiFallback: RefreshTokenApi,
    gson: Gson,
    call: suspend () -> T,
    dispatcher: CoroutineDispatcher,
    isCurrentRole: Boolean
): ResultWrapper<T> = withContext(dispatcher) {

    // First attempt; a success here returns without touching any stored tokens.
    try {
        ResultWrapper.Success(call.invoke())
    } catch (e: Throwable) {
        Timber.e(e, "failure with ${call::class.java.name}")
        when (e) {
            is InvalidAuthServerException -> ResultWrapper.TokenInvalidError
            is IOException -> ResultWrapper.NetworkError
            is HttpException -> {
                val error = convertErrorBody(gson, e)
                val code = e.code()
                // Only a 401 enters the refresh path; other codes such as 404 fall through to
                // GenericError(code, error) below.
                if (code == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                    val session = sessionManager.getSession()
                    val tempTokens = sessionManager.getTempTokens()
                    val currentCountry = if (isCurrentRole) {
                        session.phoneCountry
                    } else {
                        // With no temp tokens stored, the country falls back to the main
                        // session's, so the refresh route can still be chosen.
                        tempTokens?.phoneCountry ?: session.phoneCountry
                    }
                    val refreshToken = if (isCurrentRole) {
                        session.refreshToken
                    } else {
                        tempTokens?.refreshToken.orEmpty()
                    }
                    // A 401 with an unparseable body or a different message skips refreshing and
                    // goes straight to clearing the session.
                    if (error?.errorMessage == "token_expired") {
                        // Refresh the tokens, store them and retry the call once
                        val apiToRefreshTokens: suspend () -> Response<UpdateTokenResponse>
                                = {
                            val body = RefreshTokenBody(
                                prefs.pinCode2, refreshToken
                            )
                            if (currentCountry.isKZ()) {
                                // The endpoint holder is picked by currentCountry.isKZ(); both
                                // take the same RefreshTokenBody built from prefs.pinCode2 and the
                                // chosen refresh token.
                                apiFallback.refreshToken(body)
                            } else {
                                api.refreshToken(body)
                            }

                        }
                        // The refresh runs through the plain wrapper, so its failures come back as
                        // ResultWrapper values and can never start a nested refresh.
                        val apiTokenRefreshingResult =
                            safeApiCall(gson, dispatcher, apiToRefreshTokens)
                        when (apiTokenRefreshingResult) {
                            is ResultWrapper.Success -> {
                                val (accessToken, newRefreshToken) =
                                    apiTokenRefreshingResult.value.data.toTokenPair()
                                // A blank token in the reply counts as failure: nothing is saved
                                // and the stored tokens stay as they were.
                                if (accessToken.isBlank() || newRefreshToken.isBlank()) {
                                    ResultWrapper.GenericError(null, null)
                                } else {
                                    // The main session is saved with copy, so its other fields are
                                    // kept; temp tokens are rebuilt with the same country that
                                    // chose the refresh route.
                                    if (isCurrentRole) {
                                        sessionManager.saveSession(
                                            session.copy(
                                                accessToken = accessToken,
                                                refreshToken = newRefreshToken
                                            )
                                        )
                                    } else {
                                        sessionManager.saveTempTokens(
                                            TempTokensParam(accessToken, newRefreshToken, currentCountry)
                                        )
                                    }
                                    // The retry uses plain safeApiCall, so a second 401 comes back
                                    // as GenericError(401, …), which caps recovery at one refresh
                                    // per call.
                                    safeApiCall(gson, dispatcher) { call.invoke() }
                                }
                            }
                            is ResultWrapper.GenericError -> {
                                // The refresh being rejected with 401 ends the session; other
                                // refresh failures report the refresh call's code and body, not
                                // those of the original call.
                                if (apiTokenRefreshingResult.code == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                                    sessionManager.clearSession()
                                    ResultWrapper.TokenInvalidError
                                } else {
                                    ResultWrapper.GenericError(
                                        apiTokenRefreshingResult.code,
                                        apiTokenRefreshingResult.error
                                    )
                                }
                            }
                            is ResultWrapper.NetworkError -> {
                                ResultWrapper.NetworkError
                            }
                            is ResultWrapper.TokenInvalidError -> {
                                ResultWrapper.TokenInvalidError
                            }
                        }
                    } else {
                        // The session is cleared here whatever isCurrentRole is.
                        sessionManager.clearSession()
                        ResultWrapper.TokenInvalidError
                    }
                } else {
                    ResultWrapper.GenericError(code, error)
                }
            }
            else -> ResultWrapper.GenericError(null, null)
        }
    }
}
