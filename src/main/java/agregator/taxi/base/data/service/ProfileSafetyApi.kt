/*
 * Profile security calls: read the email safety state, then request and verify a PIN reset. Each
 * method takes the raw Authorization header value, so the caller must pass the complete value,
 * including any scheme prefix.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.data.service.model.PinRecoverResponse
import agregator.taxi.base.data.service.model.Response
import agregator.taxi.base.data.service.model.safety.EmailSafetyResponse
import agregator.taxi.base.data.service.model.safety.SafetyResetPinBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface ProfileSafetyApi {
    @GET("auth/taxis/email")
    suspend fun getEmailSafety(
        @Header("Authorization") token: String,
    ): Response<EmailSafetyResponse>

    @POST("auth/taxis/pin/reset/profile")
    suspend fun requestProfilePinReset(
        @Header("Authorization") token: String,
    ): Response<PinRecoverResponse>

    /**
     * Only the verify call sends a body, SafetyResetPinBody. The request call sends the header
     * alone.
     */
    @POST("auth/taxis/pin/reset/verify/profile")
    suspend fun verifyProfilePinReset(
        @Header("Authorization") token: String,
        @Body body: SafetyResetPinBody,
    ): Response<Unit>
}
