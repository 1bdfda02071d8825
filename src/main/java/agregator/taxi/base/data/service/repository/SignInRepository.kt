/*
 * Declares the network steps of sign-in: listing countries, checking a phone, choosing and
 * triggering a confirmation channel, signing in for a token, and handling pins, email and session
 * cancelling. Many steps are keyed by the phone together with a serverId and taxisId pair, while
 * createPin, addEmail and cancelSession take a token instead. Every call returns its payload
 * wrapped in ResultWrapper.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.model.AuthEmailConfirm
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.AuthAddEmailResponse
import agregator.taxi.base.data.service.model.AuthChannelsResponse
import agregator.taxi.base.data.service.model.AuthCountriesResponse
import agregator.taxi.base.data.service.model.AuthCountry
import agregator.taxi.base.data.service.model.AuthTokenResponse
import agregator.taxi.base.data.service.model.CallRequestResponse
import agregator.taxi.base.data.service.model.MessengerRequestResponse
import agregator.taxi.base.data.service.model.PinCreateResponse
import agregator.taxi.base.data.service.model.PinRecoverResponse
import agregator.taxi.base.data.service.model.RequestPaymentStatus
import agregator.taxi.base.data.service.model.ResetVerifyPinBody
import agregator.taxi.base.data.service.model.Response
import agregator.taxi.base.data.service.model.UserDriverData

interface SignInRepository {

    suspend fun fetchCountries(): ResultWrapper<AuthCountriesResponse>

    suspend fun checkPhone(authCountry: AuthCountry, phone: String): ResultWrapper<UserDriverData>

    suspend fun getAuthChannels(phone: String, serverId: Long, taxisId: Long): ResultWrapper<AuthChannelsResponse>

    suspend fun requestCall(phone: String, serverId: Long, taxisId: Long): ResultWrapper<CallRequestResponse>

    /**
     * Parameter order differs from getAuthChannels and requestCall, where phone comes first, so
     * named arguments avoid swapped values.
     */
    suspend fun requestTelegram(serverId: Long, taxisId: Long, phone: String): ResultWrapper<Response<MessengerRequestResponse>>

    suspend fun requestPayment(serverId: Long, taxisId: Long, url: String, phone: String?): ResultWrapper<Response<RequestPaymentStatus>>

    /**
     * Phone and code are nullable here, unlike in signInWithCode, which always passes both.
     */
    suspend fun signIn(serverId: Long, taxisId: Long, phone: String?, code: String?): ResultWrapper<Response<AuthTokenResponse>>

    /**
     * The default body forwards to signIn with the arguments reordered, so an implementation only
     * has to provide signIn unless it overrides this.
     */
    suspend fun signInWithCode(code: String, serverId: Long, taxisId: Long, phone: String): ResultWrapper<Response<AuthTokenResponse>> =
        signIn(serverId, taxisId, phone, code)

    suspend fun verifyPin(phone: String, serverId: Long, taxisId: Long, code: String, key: String): ResultWrapper<PinCreateResponse>

    suspend fun recoverPin(serverId: Long, taxisId: Long, phone: String, pinKey: String): ResultWrapper<PinRecoverResponse>

    /**
     * Takes a token rather than the serverId and taxisId pair used by verifyPin and recoverPin.
     */
    suspend fun createPin(phone: String, token: String, pin: String): ResultWrapper<PinCreateResponse>

    suspend fun resetVerifyPin(body: ResetVerifyPinBody): ResultWrapper<Unit>

    suspend fun addEmail(phone: String, token: String, email: String): ResultWrapper<AuthAddEmailResponse>

    suspend fun confirmEmail(phone: String, email: String, emailKey: String, confirm: AuthEmailConfirm): ResultWrapper<Unit>

    suspend fun cancelSession(phone: String, token: String): ResultWrapper<Unit>
}
