/*
 * Clears the stored session and checks for an app update, and separately swaps the stored refresh
 * token for a new token pair. The refresh API clients come from two Retrofit instances and are
 * chosen per call by the session's phone country. New tokens are written back through the
 * SessionManager only when both come back non-blank.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.db.SessionEntity.Companion.copyWithTokens
import agregator.taxi.base.data.db.SessionManager
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.RefreshTokenApi
import agregator.taxi.base.data.service.model.RefreshTokenBody
import agregator.taxi.base.data.service.model.UpdateTokenResponse
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PasswordRepositoryImpl(override val sessionManager: SessionManager) : BaseRepository(), PasswordRepository{

    /**
     * Built on first use without any locking, from BaseRepository's retrofit.
     */
    private val updateApi = lazy(LazyThreadSafetyMode.NONE) { retrofit.create(RefreshTokenApi::class.java)  }
    private val updateApiKZT = lazy(LazyThreadSafetyMode.NONE) { unauthorizedKztRetrofit.create(RefreshTokenApi::class.java)  }

    override suspend fun loadPasswordStatus(): ResultWrapper<Any> {
        // The session is cleared before the update check runs, so it stays cleared even when that
        // check fails.
        sessionManager.clearSession()
        return withContext(Dispatchers.IO) {
            try {
                appUtils.checkUpdate()
            } catch (e: IOException) {
                // An IOException from the update check ends the whole block early with
                // NetworkError.
                return@withContext ResultWrapper.NetworkError
            }
            try {
                ResultWrapper.Success(Any())
            } catch (e: IOException) {
                ResultWrapper.NetworkError
            }
        }
    }

    override suspend fun updateToken(login: String): ResultWrapper<UpdateTokenResponse> {
        val session = sessionManager.getSession()
        val refreshResult = requestWithoutAuth {
            // Kazakhstan numbers go through the client built from unauthorizedKztRetrofit, all
            // others through retrofit.
            val data = if (session.phoneCountry.isKZ()) {
                updateApiKZT.value.refreshToken(RefreshTokenBody(login, session.refreshToken)).data
            } else {
                updateApi.value.refreshToken(RefreshTokenBody(login, session.refreshToken)).data
            }

            data
        }

        if (refreshResult is ResultWrapper.Success) {
            // Null tokens become empty strings, so the check below rejects them. For example,
            // token "abc" with a null refreshToken leaves the stored session unchanged.
            val token = refreshResult.value.token ?: ""
            val refreshToken = refreshResult.value.refreshToken ?: ""
            if (token.isNotBlank() && refreshToken.isNotBlank()) {
                val newSession = session.copyWithTokens(token, refreshToken)
                sessionManager.saveSession(newSession)
            }
        }

        // The result is returned even when nothing was saved.
        return refreshResult
    }
}
