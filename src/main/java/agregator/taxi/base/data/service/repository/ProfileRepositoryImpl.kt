/*
 * Loads a driver's profile, config, offer link and bank cards, checks a phone code and logs out,
 * calling Retrofit APIs through BaseRepository's requestWithTokenRefresh helpers, which hand back
 * a ResultWrapper. The authorized APIs each build their own Retrofit from
 * authorizedRetrofitBuilder on first use. Phone-check and sign-in exist in two copies, and the
 * session's phoneCountry picks one: KZ uses the Kzt Retrofit, every other country uses the shared
 * one. The card methods first read driverId from the saved-user use case and return GenericError
 * with no request when it is missing.
 */
package agregator.taxi.base.data.service.repository

import agregator.bank.taxi.data.prefs.NewMessageHolder
import agregator.taxi.base.common.ControlledRunner
import agregator.taxi.base.common.Crashlytics
import agregator.taxi.base.data.db.SessionManager
import agregator.taxi.base.data.db.UserEntity
import agregator.taxi.base.data.model.Country
import agregator.taxi.base.data.model.DownloadOfferParams
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.model.zip
import agregator.taxi.base.data.prefs.ProtectedPrefs
import agregator.taxi.base.data.service.CardDefaultApi
import agregator.taxi.base.data.service.CardDeleteApi
import agregator.taxi.base.data.service.CardsApi
import agregator.taxi.base.data.service.OfferCurrentParamsApi
import agregator.taxi.base.data.service.PhoneCheckApi
import agregator.taxi.base.data.service.RemoveDriverApi
import agregator.taxi.base.data.service.SignInApi
import agregator.taxi.base.data.service.UserProfileApi
import agregator.taxi.base.data.service.model.Card
import agregator.taxi.base.data.service.model.DefaultCard
import agregator.taxi.base.data.service.model.DriverConfig
import agregator.taxi.base.data.service.model.Phone
import agregator.taxi.base.data.service.model.RefreshTokenBody
import agregator.taxi.base.data.service.model.RemoveLoginBody
import agregator.taxi.base.data.service.model.Response
import agregator.taxi.base.data.service.model.UserDriverData
import agregator.taxi.base.domain.GetUserSavedUseCase
import agregator.taxi.base.domain.GetUserUseCase
import java.io.IOException
import kotlinx.coroutines.flow.firstOrNull

class ProfileRepositoryImpl(
    private val userUseCase: GetUserUseCase,
    private val userSavedUseCase: GetUserSavedUseCase,
    private val crashlytics: Crashlytics,
    private val newMessageHolder: NewMessageHolder,
    sessionManager: SessionManager,
    protectedPrefs: ProtectedPrefs
) : BaseRepository(), ProfileRepository {

    /**
     * sessionManager and protectedPrefs are plain constructor parameters, not properties, so they
     * are copied into fields here for the methods below to use.
     */
    private val sManager = sessionManager
    private val protPrefs = protectedPrefs

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so a first access from two threads at once could
     * build this API twice.
     */
    private val cardsApi by lazy(LazyThreadSafetyMode.NONE) {
        authorizedRetrofitBuilder
            .build()
            .create(CardsApi::class.java)
    }

    private val cardDefaultApi by lazy(LazyThreadSafetyMode.NONE) {
        authorizedRetrofitBuilder
            .build()
            .create(CardDefaultApi::class.java)
    }

    private val cardDeleteApi by lazy(LazyThreadSafetyMode.NONE) {
        authorizedRetrofitBuilder
            .build()
            .create(CardDeleteApi::class.java)
    }

    private val userProfileApi by lazy(LazyThreadSafetyMode.NONE) {
        authorizedRetrofitBuilder
            .build()
            .create(UserProfileApi::class.java)
    }

    private val removeDriverApi by lazy(LazyThreadSafetyMode.NONE) {
        authorizedRetrofitBuilder
            .build()
            .create(RemoveDriverApi::class.java)
    }

    private val offerParamsApi by lazy(LazyThreadSafetyMode.NONE) {
        authorizedRetrofitBuilder
            .build()
            .create(OfferCurrentParamsApi::class.java)
    }

    private val phoneCheckApi by lazy(LazyThreadSafetyMode.NONE) {
        retrofit
            .create(PhoneCheckApi::class.java)
    }

    /**
     * KZ copy of phoneCheckApi, used by getDriverData when the session country is KZ.
     */
    private val phoneCheckApiKzt by lazy(LazyThreadSafetyMode.NONE) {
        unauthorizedKztRetrofit
            .create(PhoneCheckApi::class.java)
    }

    private val signInApi by lazy(LazyThreadSafetyMode.NONE) {
        retrofit
            .create(SignInApi::class.java)
    }

    private val signInApiKzt by lazy(LazyThreadSafetyMode.NONE) {
        unauthorizedKztRetrofit
            .create(SignInApi::class.java)
    }

    /**
     * Used only by getCards, so its type matches that method's result.
     */
    private val cardsRunner = ControlledRunner<ResultWrapper<List<Card>>>()

    /**
     * The driver config is requested whether or not a user was emitted. With a user whose accepted
     * is 2 and a successful config, a third request fetches the offer link, and a failed offer
     * request becomes GenericError(null, null) inside the zip. If accepted is null or 0, the
     * result is Success with null offer params and no third request. If the user is null or the
     * config fails, no offer request is made and Success(null) fills the third slot.
     */
    override suspend fun getProfileConfig(): ResultWrapper<Triple<UserEntity?, DriverConfig?, DownloadOfferParams?>> {
        val resultWrapper = userUseCase.invoke(Unit).firstOrNull()
        val user = resultWrapper?.getOrNull()
        val driverConfigResultWrapper = requestWithTokenRefresh { userProfileApi.getDriverConfig().data }
        return if (user != null && driverConfigResultWrapper is ResultWrapper.Success) {
            val userResultWrapper = ResultWrapper.Success(user)
            // Runs only on the path where both the user and the config are present.
            crashlytics.log("tax:${user.taxisId},dr:${user.driverId}")
            if (user.accepted != null && user.accepted > 0) {
                val offerParamsResultWrapper = requestWithTokenRefresh {
                    offerParamsApi.getCurrentOfferParams().data
                }
                zip(
                    userResultWrapper,
                    driverConfigResultWrapper,
                    if (offerParamsResultWrapper is ResultWrapper.Success)
                        ResultWrapper.Success(DownloadOfferParams(offerParamsResultWrapper.value.offerLink))
                    else
                        ResultWrapper.GenericError(null, null)
                )
            } else {
                ResultWrapper.Success(Triple(user, driverConfigResultWrapper.value, null))
            }
        } else {
            zip(
                if (user != null)
                    ResultWrapper.Success(user)
                else
                    ResultWrapper.GenericError(),
                driverConfigResultWrapper,
                ResultWrapper.Success(null)
            )
        }
    }

    /**
     * Not part of ProfileRepository, so callers need this concrete class to reach it.
     */
    suspend fun getBankTariffs() = requestWithTokenRefresh { userProfileApi.getBankTariffs().data }

    override suspend fun setDefaultCard(cardId: Long): ResultWrapper<Response<Any?>> {
        // A missing emission, an error result or a null driverId all fall through to GenericError
        // without a network call.
        return userSavedUseCase.invoke(Unit).firstOrNull()?.getOrNull()?.driverId?.let {
            requestWithTokenRefresh {
                cardDefaultApi.setDefaultCard(
                    it,
                    cardId,
                    // active = 1 (the default) makes the card the default one.
                    DefaultCard()
                )
            }
        } ?: ResultWrapper.GenericError()
    }

    override suspend fun getDriverData(code: String): ResultWrapper<UserDriverData> {
        val country = sManager.getSession().phoneCountry
        // This when has no else, so a new Country entry will not compile until it is given a uid
        // here.
        val countryUid = when (country) {
            Country.KZ -> 3
            Country.RU -> 2
            Country.BY -> 4
        }
        // The same Phone body, the country uid plus the code, goes to whichever API the country
        // selects.
        return requestWithTokenRefreshResume {
            if (country.isKZ())
                phoneCheckApiKzt.checkTaxisPhone(
                    Phone(
                        countryUid,
                        code
                    )
                ).data
            else
                phoneCheckApi.checkTaxisPhone(
                    Phone(
                        countryUid,
                        code
                    )
                ).data
        }
    }

    /**
     * Wrapped in cardsRunner's cancelPreviousThenRun, unlike the other card calls.
     */
    override suspend fun getCards(): ResultWrapper<List<Card>> = cardsRunner.cancelPreviousThenRun {
        userSavedUseCase.invoke(Unit).firstOrNull()?.getOrNull()?.driverId?.let { userId ->
            requestWithTokenRefresh {
                // A null list becomes empty, and only cards with deleted == 0 are kept: three
                // cards flagged 0, 1, 0 return two.
                cardsApi.getCards(userId)?.filter { it.deleted == 0 } ?: emptyList()
            }
        } ?: ResultWrapper.GenericError()
    }

    override suspend fun deleteCard(cardId: Long): ResultWrapper<Void?> {
        // Same driverId guard as setDefaultCard. A missing driver gives GenericError before any
        // delete request.
        return userSavedUseCase.invoke(Unit).firstOrNull()?.getOrNull()?.driverId?.let { userId ->
            requestWithTokenRefresh {
                cardDeleteApi.deleteCard(userId, cardId).data
            }
        } ?: ResultWrapper.GenericError()
    }

    /**
     * The result is the link field of the referral-link response.
     */
    override suspend fun getPhone(): ResultWrapper<String?> = requestWithTokenRefresh { userProfileApi.getReferralLink().data.link }

    /**
     * The userId comes from the caller, not from the saved user, and the body is a default
     * RemoveLoginBody.
     */
    suspend fun removeProfile(userId: Long) = requestWithTokenRefresh { removeDriverApi.removeDriverUser(userId, RemoveLoginBody()) }

    /**
     * The server logout runs first, while the session still holds the refresh token it sends. Only
     * a NetworkError from logout stops here, so other logout failures still go on to the local
     * reset.
     */
    override suspend fun updateNotificationSettings(clearCode: Boolean): ResultWrapper<Any> {
        logout().let {
            if (it is ResultWrapper.NetworkError) {
                return it
            }
        }

        if (clearCode) {
            // This comes after logout, because logout reads the refresh token from this session.
            sManager.clearSession()
        }

        try {
            newMessageHolder.lastMessageId = -1
            // An IOException here returns NetworkError. By that point the session may already be
            // cleared and lastMessageId is already reset.
            appUtils.checkUpdate()
        } catch (exc: IOException) {
            return ResultWrapper.NetworkError
        }
        return ResultWrapper.Success(Any())
    }

    /**
     * Sends the stored pin code with the session's refresh token, and the session country picks
     * the KZ or the default sign-in API.
     */
    private suspend fun logout(): ResultWrapper<Unit> =
            sManager.getSession().let {
                requestWithTokenRefreshResume<Unit> {
                    if (it.phoneCountry.isKZ()) {
                        signInApiKzt
                            .logoutTaxi(
                                RefreshTokenBody(
                                    protPrefs.pinCode,
                                    it.refreshToken
                                )
                            )
                            .data
                    } else {
                        signInApi
                            .logoutTaxi(
                                RefreshTokenBody(
                                    protPrefs.pinCode,
                                    it.refreshToken
                                )
                            )
                            .data
                    }
                }
            }

}
