/*
 * Sign-in, PIN and email calls for the taxis auth flow. A code is requested through requestCall,
 * requestSms or requestChannelCode. The PIN calls create, check, verify and reset it, and the
 * email calls add, confirm or reject an address. Four methods take an Authorization header:
 * rejectEmail, addEmail, confirmEmail and createPin. They expect the full header value from the
 * caller. The rest send only a body.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.data.service.model.AuthAddEmailBody
import agregator.taxi.base.data.service.model.AuthAddEmailResponse
import agregator.taxi.base.data.service.model.AuthConfirmEmailBody
import agregator.taxi.base.data.service.model.AuthPinBody
import agregator.taxi.base.data.service.model.AuthTokenResponse
import agregator.taxi.base.data.service.model.CallRequest
import agregator.taxi.base.data.service.model.CallRequestResponse
import agregator.taxi.base.data.service.model.ChannelCodeRequest
import agregator.taxi.base.data.service.model.MessengerRequestResponse
import agregator.taxi.base.data.service.model.PinBody
import agregator.taxi.base.data.service.model.PinCreateResponse
import agregator.taxi.base.data.service.model.PinRecoverResponse
import agregator.taxi.base.data.service.model.RefreshTokenBody
import agregator.taxi.base.data.service.model.ResetPinBody
import agregator.taxi.base.data.service.model.ResetVerifyPinBody
import agregator.taxi.base.data.service.model.Response
import agregator.taxi.base.data.service.model.SignIn
import agregator.taxi.base.data.service.model.SmsRequestResponse

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface SignInApi {
    @POST("auth/callrequest")
    suspend fun requestCall(@Body body: CallRequest): Response<CallRequestResponse>

    /**
     * Logout is a PUT that sends the refresh token body, not an Authorization header.
     */
    @PUT("auth/taxis/logout")
    suspend fun logoutTaxi(@Body body: RefreshTokenBody): Response<Unit>

    @POST("auth/taxis/email/rejection")
    suspend fun rejectEmail(
        @Header("Authorization") token: String,
    ): Response<Unit>

    @POST("auth/coderequest")
    suspend fun requestChannelCode(@Body body: ChannelCodeRequest): Response<MessengerRequestResponse>

    @POST("auth/taxis/pin/verify")
    suspend fun verifyPin(@Body body: AuthPinBody): Response<PinCreateResponse>

    /**
     * Takes no Authorization header, unlike ProfileSafetyApi.verifyProfilePinReset, and sends a
     * ResetVerifyPinBody instead.
     */
    @POST("auth/taxis/pin/reset/verify")
    suspend fun verifyPinReset(@Body body: ResetVerifyPinBody): Response<Unit>

    @POST("auth/taxis/email")
    suspend fun addEmail(
        @Header("Authorization") token: String,
        @Body body: AuthAddEmailBody,
    ): Response<AuthAddEmailResponse>

    @POST("auth/taxis/email/verify")
    suspend fun confirmEmail(
        @Header("Authorization") token: String,
        @Body body: AuthConfirmEmailBody,
    ): Response<Unit>

    @POST("auth/smsrequest")
    suspend fun requestSms(@Body body: CallRequest): Response<SmsRequestResponse>

    @POST("auth/taxis/pin")
    suspend fun createPin(
        @Header("Authorization") token: String,
        @Body body: PinBody,
    ): Response<PinCreateResponse>

    /**
     * checkPin turns the SignIn body into an AuthTokenResponse. verifyPin and createPin return
     * PinCreateResponse instead.
     */
    @POST("auth/taxis/checkpin")
    suspend fun checkPin(@Body body: SignIn): Response<AuthTokenResponse>

    /**
     * resetPin also sends no header and returns the same PinRecoverResponse as
     * ProfileSafetyApi.requestProfilePinReset.
     */
    @POST("auth/taxis/pin/reset")
    suspend fun resetPin(@Body body: ResetPinBody): Response<PinRecoverResponse>
}
