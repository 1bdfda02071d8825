/*
 * Runs the phone sign-in steps against the taxi backend: phone checks, call, Telegram and SMS code
 * requests, PIN create, verify, reset and check, adding and confirming email, cancelling a session
 * and requesting payments. Nearly every call picks one of two Retrofit clients from the phone
 * number: if the number, after stripPhonePrefix, passes startsWithSeven, the call goes to the
 * client built on unauthorizedKztRetrofit, otherwise to the shared retrofit. Calls that send a
 * temporary token run inside requestWithTokenRefreshOnce and take their header from
 * getBearerTempTokenOrParam; the rest run inside requestWithoutAuth. requestPayment alone builds a
 * new Retrofit for a base URL the caller passes.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.common.startsWithSeven
import agregator.taxi.base.common.stripPhonePrefix
import agregator.taxi.base.common.toAppUrl
import agregator.taxi.base.data.model.AuthEmailConfirm
import agregator.taxi.base.data.model.Country
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.model.TempTokensParam
import agregator.taxi.base.data.prefs.ProtectedPrefs
import agregator.taxi.base.data.service.PhoneCheckApi
import agregator.taxi.base.data.service.RequestPaymentsApi
import agregator.taxi.base.data.service.SignInApi
import agregator.taxi.base.data.service.createRetrofit
import agregator.taxi.base.data.service.model.AuthAddEmailBody
import agregator.taxi.base.data.service.model.AuthAddEmailResponse
import agregator.taxi.base.data.service.model.AuthChannelsResponse
import agregator.taxi.base.data.service.model.AuthConfirmEmailBody
import agregator.taxi.base.data.service.model.AuthCountriesResponse
import agregator.taxi.base.data.service.model.AuthCountry
import agregator.taxi.base.data.service.model.AuthPinBody
import agregator.taxi.base.data.service.model.CallRequest
import agregator.taxi.base.data.service.model.AuthTokenResponse
import agregator.taxi.base.data.service.model.CallRequestResponse
import agregator.taxi.base.data.service.model.MessengerRequestResponse
import agregator.taxi.base.data.service.model.RequestPaymentStatus
import agregator.taxi.base.data.service.model.ChannelCodeRequest
import agregator.taxi.base.data.service.model.Phone
import agregator.taxi.base.data.service.model.PinBody
import agregator.taxi.base.data.service.model.PinCreateResponse
import agregator.taxi.base.data.service.model.PinRecoverResponse
import agregator.taxi.base.data.service.model.RequestPaymentBody
import agregator.taxi.base.data.service.model.ResetPinBody
import agregator.taxi.base.data.service.model.ResetVerifyPinBody
import agregator.taxi.base.data.service.model.Response
import agregator.taxi.base.data.service.model.SignIn
import agregator.taxi.base.data.service.model.SmsRequestResponse
import agregator.taxi.base.data.service.model.UserDriverData
import agregator.taxi.base.domain.GetTempTokensUseCase

import com.google.gson.Gson

import kotlinx.coroutines.flow.first

import org.koin.core.component.get

/**
 * Only the temp-token use case is injected through the constructor; requestPayment fetches
 * ProtectedPrefs and Gson from Koin when it runs.
 */
class SignInRepositoryImpl(
    private val getTempTokensUseCase: GetTempTokensUseCase
) : BaseRepository(), SignInRepository {

    /**
     * LazyThreadSafetyMode.NONE creates each API proxy on first use with no locking.
     */
    private val signInApi by lazy(LazyThreadSafetyMode.NONE) {
        retrofit.create(SignInApi::class.java)
    }
    private val phoneCheckApi by lazy(LazyThreadSafetyMode.NONE) {
        retrofit.create(PhoneCheckApi::class.java)
    }

    /**
     * Same interfaces as above, but built on unauthorizedKztRetrofit; methods pick these when the
     * stripped phone starts with seven.
     */
    private val signInApiKZT by lazy(LazyThreadSafetyMode.NONE) {
        unauthorizedKztRetrofit.create(SignInApi::class.java)
    }
    private val phoneCheckApiKZT by lazy(LazyThreadSafetyMode.NONE) {
        unauthorizedKztRetrofit.create(PhoneCheckApi::class.java)
    }


    // Uses the stored temporary access token when present, otherwise the passed token.
    private suspend fun getBearerTempTokenOrParam(tokenParam: String): String {
        // first() reads one emission from the flow, and getOrNull turns a failed result into null,
        // so a missing or failed token read falls back to the parameter.
        val tempTokens: TempTokensParam? = getTempTokensUseCase(Unit).first()?.getOrNull()
        val accessToken = tempTokens?.accessToken.orEmpty()
        // For example, an access token of "" or "  " with tokenParam "abc" gives "Bearer abc"; a
        // stored token "xyz" gives "Bearer xyz" and ignores the parameter.
        return "Bearer ${if (accessToken.isNotBlank()) accessToken else tokenParam}"
    }
    /**
     * Sends the bearer header to rejectEmail. A null stripped phone becomes "" through orEmpty and
     * so goes to the shared client.
     */
    override suspend fun cancelSession(phone: String, token: String): ResultWrapper<Unit> =
        requestWithTokenRefreshOnce {
            (if (phone.stripPhonePrefix().orEmpty().startsWithSeven()) signInApiKZT else signInApi)
                .rejectEmail(getBearerTempTokenOrParam(token)).data
        }

    override suspend fun checkPhone(
        authCountry: AuthCountry,
        phone: String
    ): ResultWrapper<UserDriverData> = when (authCountry.country) {
        // Picks the client by country, not by phone prefix.
        Country.KZ -> requestWithoutAuth {
            phoneCheckApiKZT.checkTaxisPhone(Phone(authCountry.countryCode, phone)).data
        }

        // Phone gets the country code and the raw phone separately, with no prefix stripping.
        Country.RU, Country.BY -> requestWithoutAuth {
            phoneCheckApi.checkTaxisPhone(Phone(authCountry.countryCode, phone)).data
        }
    }

    override suspend fun requestTelegram(
        requestId: Long,
        userId: Long,
        phone: String
    ): ResultWrapper<Response<MessengerRequestResponse>> =
        requestWithoutAuth {
            // The stripped number both chooses the client and is sent in the body. Unlike most
            // methods here, the whole Response is returned, not its data.
            val number = phone.stripPhonePrefix().orEmpty()
            (if (number.startsWithSeven()) signInApiKZT else signInApi)
                .requestChannelCode(
                    ChannelCodeRequest(
                        taxiId = userId,
                        serverId = requestId,
                        phone = number,
                        channel = "telegram"
                    )
                )
        }

    /**
     * The negated test routes the same way as the other methods. The email argument is the token
     * fallback. emailCode is taken from the emailKey argument, while emailKey and email come from
     * confirm.
     */
    override suspend fun confirmEmail(
        phone: String,
        email: String,
        emailKey: String,
        confirm: AuthEmailConfirm
    ): ResultWrapper<Unit> =
        requestWithTokenRefreshOnce {
            (if (!phone.stripPhonePrefix().orEmpty().startsWithSeven()) signInApi else signInApiKZT).apply {
                confirmEmail(
                    token = getBearerTempTokenOrParam(email),
                    AuthConfirmEmailBody(
                        emailKey = confirm.emailKey,
                        emailCode = emailKey,
                        email = confirm.email
                    )
                ).data
            }
        }

    /**
     * ResetPinBody is built by position (userId, requestId, phone, pin) and gets the phone
     * unstripped.
     */
    override suspend fun recoverPin(
        requestId: Long,
        userId: Long,
        phone: String,
        pin: String
    ): ResultWrapper<PinRecoverResponse> =
        requestWithoutAuth {
            (if (phone.stripPhonePrefix().orEmpty().startsWithSeven()) signInApiKZT else signInApi).resetPin(
                ResetPinBody(
                    userId, requestId, phone, pin
                )
            )
                .data
        }

    /**
     * The passed token is prefixed with "Bearer " directly and the stored temp token is not read,
     * even though a token is sent.
     */
    override suspend fun createPin(
        phone: String,
        token: String,
        pin: String
    ): ResultWrapper<PinCreateResponse> = requestWithoutAuth {
        (if (phone.stripPhonePrefix().orEmpty().startsWithSeven()) signInApiKZT else signInApi).createPin(
            token = "Bearer $token",
            body = PinBody(pin)
        ).data
    }

    /**
     * Always uses the shared client, because no phone exists yet to route by.
     */
    override suspend fun fetchCountries(): ResultWrapper<AuthCountriesResponse> =
        requestWithoutAuth {
            phoneCheckApi.getAuthCountries().data
        }

    /**
     * The body gets the stripped phone, or "" when stripping gives null.
     */
    override suspend fun getAuthChannels(
        phone: String,
        requestId: Long,
        userId: Long
    ): ResultWrapper<AuthChannelsResponse> =
        requestWithoutAuth {
            (if (phone.stripPhonePrefix().orEmpty().startsWithSeven()) phoneCheckApiKZT else phoneCheckApi).requestAuthChannels(
                CallRequest(
                    userId, requestId, phone.stripPhonePrefix() ?: ""
                )
            )
        }

    /**
     * Routes on body.phone and forwards the body unchanged.
     */
    override suspend fun resetVerifyPin(body: ResetVerifyPinBody): ResultWrapper<Unit> =
        requestWithoutAuth {
            (if (!body.phone.stripPhonePrefix().orEmpty().startsWithSeven()) signInApi else signInApiKZT).verifyPinReset(
                body
            ).data
        }

    /**
     * The base URL follows the usual routing: a stripped number that starts with seven uses
     * url.toAppUrl(), or "" if that is null; any other number uses url as given. The phone may be
     * null here.
     */
    override suspend fun requestPayment(
        requestId: Long,
        userId: Long,
        url: String,
        phone: String?
    ): ResultWrapper<Response<RequestPaymentStatus>> = phone.stripPhonePrefix().let { numberText ->
        val baseUrl = if (numberText.startsWithSeven()) url.toAppUrl().orEmpty() else url
        // Resolved through Koin's get(), so both must be registered in the container.
        val protectedPrefs: ProtectedPrefs = get()
        val gson: Gson = get()
        // appUtils state and cache are reset on every payment request, before the client is built
        // and outside requestWithoutAuth.
        appUtils.resetState()
        appUtils.clearCache()
        // A new Retrofit is built on every call, with logging off and a fixed versionCode.
        val api = createRetrofit(
            protectedPrefs = protectedPrefs,
            baseUrl = baseUrl,
            gson = gson,
            logging = false,
            versionCode = 20190
        ).create(RequestPaymentsApi::class.java)
        // The possibly null stripped number goes into the body as serverId's companion phone
        // field, and the full Response is returned.
        requestWithoutAuth {
            api.requestDriverPayments(
                taxiId = userId, body = RequestPaymentBody(
                    serverId = requestId,
                    phone = numberText
                )
            )
        }
    }

    /**
     * No orEmpty here, so a null phone or null stripped result reaches both startsWithSeven and
     * SignIn as null. Returns the full Response.
     */
    override suspend fun signIn(
        requestId: Long,
        userId: Long,
        phone: String?,
        pin: String?
    ): ResultWrapper<Response<AuthTokenResponse>> = requestWithoutAuth {
        (if (phone.stripPhonePrefix().startsWithSeven()) signInApiKZT else signInApi).checkPin(
            SignIn(
                userId, requestId, phone.stripPhonePrefix(), pin
            )
        )
    }

    /**
     * AuthPinBody gets the raw phone, not the stripped one.
     */
    override suspend fun verifyPin(
        phone: String,
        requestId: Long,
        userId: Long,
        code: String,
        key: String
    ): ResultWrapper<PinCreateResponse> =
        requestWithoutAuth {
            (if (phone.stripPhonePrefix().orEmpty().startsWithSeven()) signInApiKZT else signInApi).verifyPin(
                AuthPinBody(phone, userId, requestId, code, key)
            ).data
        }

    /**
     * The bearer header comes from the stored temp token when one exists, otherwise from the token
     * argument.
     */
    override suspend fun addEmail(
        phone: String,
        token: String,
        email: String
    ): ResultWrapper<AuthAddEmailResponse> =
        requestWithTokenRefreshOnce {
            (if (!phone.stripPhonePrefix().orEmpty().startsWithSeven()) signInApi else signInApiKZT)
                .addEmail(getBearerTempTokenOrParam(token), AuthAddEmailBody(email)).data
        }

    /**
     * Same routing and body as getAuthChannels, but returns only data.
     */
    override suspend fun requestCall(
        phone: String,
        requestId: Long,
        userId: Long
    ): ResultWrapper<CallRequestResponse> = requestWithoutAuth {
        (if (phone.stripPhonePrefix().orEmpty().startsWithSeven()) signInApiKZT else signInApi).requestCall(
            CallRequest(
                userId, requestId, phone.stripPhonePrefix() ?: ""
            )
        ).data
    }

    /**
     * Private; builds the same CallRequest as requestCall and returns SMS-request data.
     */
    private suspend fun requestSms(
        phone: String,
        userId: Long,
        requestId: Long
    ): ResultWrapper<SmsRequestResponse> = requestWithoutAuth {
        (if (phone.stripPhonePrefix().orEmpty().startsWithSeven()) signInApiKZT else signInApi).requestSms(
            CallRequest(
                userId, requestId, phone.stripPhonePrefix() ?: ""
            )
        ).data
    }
}
