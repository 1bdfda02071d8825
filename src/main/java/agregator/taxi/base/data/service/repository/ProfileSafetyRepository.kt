/*
 * Declares the suspending calls for email and PIN safety settings. Each result comes wrapped in a
 * ResultWrapper.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.model.AuthEmailConfirm
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.AuthAddEmailResponse
import agregator.taxi.base.data.service.model.PinRecoverResponse
import agregator.taxi.base.data.service.model.safety.EmailSafetyResponse
import agregator.taxi.base.data.service.model.safety.SafetyResetPinBody

interface ProfileSafetyRepository {
    suspend fun getEmailSafety(): ResultWrapper<EmailSafetyResponse>
    suspend fun addEmail(email: String): ResultWrapper<AuthAddEmailResponse>
    suspend fun recoverPin(): ResultWrapper<PinRecoverResponse>
    suspend fun resetPin(body: SafetyResetPinBody): ResultWrapper<Unit>
    /**
     * Unlike the other calls, this one takes its token as an explicit argument alongside the
     * confirmation body.
     */
    suspend fun confirmEmail(token: String, body: AuthEmailConfirm): ResultWrapper<Unit>
}
