package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.model.AuthEmailConfirm
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.AuthAddEmailResponse
import agregator.taxi.base.data.service.model.AuthChannelsResponse
import agregator.taxi.base.data.service.model.AuthCountriesResponse
import agregator.taxi.base.data.service.model.AuthCountry
import agregator.taxi.base.data.service.model.CallRequestResponse
import agregator.taxi.base.data.service.model.PinCreateResponse
import agregator.taxi.base.data.service.model.ResetVerifyPinBody
import agregator.taxi.base.data.service.model.UserDriverData

/**
 * Sign-in steps. Every call except getCountries and signInByPhone needs the token from an earlier
 * step.
 */
interface SignInRepository {

    suspend fun getCountries(): ResultWrapper<AuthCountriesResponse>

    suspend fun signInByPhone(
        country: AuthCountry,
        phone: String
    ): ResultWrapper<UserDriverData>

    suspend fun getChannels(
        token: String,
        userId: Long,
        driverId: Long
    ): ResultWrapper<AuthChannelsResponse>

    /**
     * Returns the same response type as createPin.
     */
    suspend fun verifyPin(
        token: String,
        userId: Long,
        driverId: Long,
        channel: String,
        pin: String
    ): ResultWrapper<PinCreateResponse>

    suspend fun addEmail(
        token: String,
        phone: String,
        email: String,
    ): ResultWrapper<AuthAddEmailResponse>

    suspend fun confirmEmail(
        token: String,
        email: String,
        code: String,
        confirm: AuthEmailConfirm,
    ): ResultWrapper<Unit>

    suspend fun requestCall(
        token: String,
        userId: Long,
        driverId: Long,
    ): ResultWrapper<CallRequestResponse>

    /**
     * Returns nothing, so callers get no ResultWrapper outcome from this call. A null channel is
     * passed through as given.
     */
    suspend fun sendCallRequest(
        userId: Long,
        driverId: Long,
        token: String,
        channel: String?,
    )

    /**
     * Like sendCallRequest but takes no channel. It also returns no result.
     */
    suspend fun repeatCallRequest(
        userId: Long,
        driverId: Long,
        token: String,
    )

    suspend fun createPin(
        token: String,
        phone: String,
        pin: String,
    ): ResultWrapper<PinCreateResponse>

    suspend fun confirmPin(
        token: String,
        pin: String,
    ): ResultWrapper<Unit>

    suspend fun updateDriverPhone(
        userId: Long,
        driverId: Long,
        token: String,
        phone: String
    )

    /**
     * Unlike updateDriverPhone, it accepts a null token and phone.
     */
    suspend fun setDriverPhone(
        userId: Long,
        driverId: Long,
        token: String?,
        phone: String?,
    )

    suspend fun resetPin(body: ResetVerifyPinBody): ResultWrapper<Unit>
}
