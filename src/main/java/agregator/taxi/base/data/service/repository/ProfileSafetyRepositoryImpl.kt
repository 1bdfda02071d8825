/*
 * Sends profile-safety requests (PIN recovery and reset, adding and confirming an email, reading
 * email safety status) through one of two Retrofit clients, picked by the session's phone country.
 * Each method reads the session once, then runs its request inside requestWithTokenRefreshResume
 * from BaseRepository, which produces the returned ResultWrapper. The block builds a Bearer header
 * and returns the data field of the API response. Sessions whose phoneCountry passes isKZ go to
 * services built from unauthorizedKztRetrofit, and all others go to those built from retrofit. In
 * both cases the header is passed explicitly as an argument.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.db.SessionManager
import agregator.taxi.base.data.model.AuthEmailConfirm
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.ProfileSafetyApi
import agregator.taxi.base.data.service.SignInApi
import agregator.taxi.base.data.service.model.AuthAddEmailBody
import agregator.taxi.base.data.service.model.AuthAddEmailResponse
import agregator.taxi.base.data.service.model.AuthConfirmEmailBody
import agregator.taxi.base.data.service.model.PinRecoverResponse
import agregator.taxi.base.data.service.model.safety.EmailSafetyResponse
import agregator.taxi.base.data.service.model.safety.SafetyResetPinBody

class ProfileSafetyRepositoryImpl(
    override val sessionManager: SessionManager
) : BaseRepository(), ProfileSafetyRepository {

    /**
     * Each service proxy is created on first access, without locking, and the same instance is
     * reused by later calls.
     */
    private val profileApi by lazy(LazyThreadSafetyMode.NONE) { retrofit.create(ProfileSafetyApi::class.java) }
    /**
     * KZ counterpart of profileApi: both are created from ProfileSafetyApi, so the two branches
     * below call the same method and differ only in the client behind it.
     */
    private val profileApiKzt by lazy(LazyThreadSafetyMode.NONE) { unauthorizedKztRetrofit.create(ProfileSafetyApi::class.java) }

    private val signInApi by lazy(LazyThreadSafetyMode.NONE) { retrofit.create(SignInApi::class.java) }
    /**
     * The sign-in interface also carries addEmail and confirmEmail, with the same country split as
     * the profile services.
     */
    private val signInApiKzt by lazy(LazyThreadSafetyMode.NONE) { unauthorizedKztRetrofit.create(SignInApi::class.java) }

    override suspend fun recoverPin(): ResultWrapper<PinRecoverResponse> {
        // The session is read once per call. The country choice below comes from this snapshot.
        val session = sessionManager.getSession()
        return requestWithTokenRefreshResume {
            // Built inside the block, so every run of the block sends the token stored at that moment.
            val token = "Bearer ${sessionManager.getSession().accessToken}"
            // Here the test is negated, so the default client comes first; the routing is still
            // the same as in resetPin, where the KZ branch is written first.
            if (!session.phoneCountry.isKZ()) {
                profileApi.requestProfilePinReset(token).data
            } else {
                profileApiKzt.requestProfilePinReset(token).data
            }
        }
    }

    /**
     * body goes unchanged to whichever client is chosen; only the route depends on the country.
     */
    override suspend fun resetPin(body: SafetyResetPinBody): ResultWrapper<Unit> {
        val session = sessionManager.getSession()
        return requestWithTokenRefreshResume {
            val token = "Bearer ${sessionManager.getSession().accessToken}"
            if (session.phoneCountry.isKZ()) {
                profileApiKzt.verifyProfilePinReset(token, body).data
            } else {
                profileApi.verifyProfilePinReset(token, body).data
            }
        }
    }

    override suspend fun addEmail(email: String): ResultWrapper<AuthAddEmailResponse> {
        val session = sessionManager.getSession()
        return requestWithTokenRefreshResume {
            val token = "Bearer ${sessionManager.getSession().accessToken}"
            val isKz = session.phoneCountry.isKZ()
            // The body carries only the email, and the response comes back typed as
            // AuthAddEmailResponse.
            val body = AuthAddEmailBody(email)
            if (isKz) {
                signInApiKzt.addEmail(token, body).data
            } else {
                signInApi.addEmail(token, body).data
            }
        }
    }

    override suspend fun confirmEmail(code: String, confirm: AuthEmailConfirm): ResultWrapper<Unit> {
        val session = sessionManager.getSession()
        return requestWithTokenRefreshResume {
            val token = "Bearer ${sessionManager.getSession().accessToken}"
            val isKz = session.phoneCountry.isKZ()
            // Combines confirm's email and emailKey with code in one body, e.g. email e, key k and
            // code c give AuthConfirmEmailBody(e, k, c).
            val body = AuthConfirmEmailBody(confirm.email, confirm.emailKey, code)
            if (isKz) {
                signInApiKzt.confirmEmail(token, body).data
            } else {
                signInApi.confirmEmail(token, body).data
            }
        }
    }

    override suspend fun getEmailSafety(): ResultWrapper<EmailSafetyResponse> {
        val session = sessionManager.getSession()
        return requestWithTokenRefreshResume {
            val token = "Bearer ${sessionManager.getSession().accessToken}"
            // Non-KZ sessions read from profileApi and KZ sessions from profileApiKzt.
            if (!session.phoneCountry.isKZ()) {
                profileApi.getEmailSafety(token).data
            } else {
                profileApiKzt.getEmailSafety(token).data
            }
        }
    }
}
