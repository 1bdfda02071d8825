/*
 * Loads the user profile through the authorized UserProfileApi. On success, it copies parts of the
 * profile into app-wide services: the current currency, the analytics country and the
 * crash-reporting user id. Any non-success result is returned unchanged with none of these side
 * effects.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.Crashlytics
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.data.model.Country
import agregator.taxi.base.data.model.Currency
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.UserProfileApi
import agregator.taxi.base.data.service.model.ProfileData

class UserRepositoryImpl(
    private val crashlytics: Crashlytics,
    private val currencyHandler: CurrencyHandler,
    private val analytics: Analytics,
) : BaseRepository(), UserRepository {

    private val userProfileApi by lazy(LazyThreadSafetyMode.NONE) {
        authorizedRetrofitBuilder.build().create(UserProfileApi::class.java)
    }

    override suspend fun readProfile(): ResultWrapper<ProfileData> {
        val result = requestWithTokenRefresh {
            userProfileApi.getUserProfile().data
        }
        // The currency is set before analytics and crash reporting are updated, and only on
        // success.
        if (result is ResultWrapper.Success) {
            currencyHandler.currency = result.value.currency
            analytics.trackCountry(
                when (result.value.currency) {
                    Currency.RUB -> Country.RU
                    Currency.TNG -> Country.KZ
                    Currency.BYN -> Country.BY
                }
            )
            // For example, taxiId 12 and driverId 345 give "tax:12,dr:345".
            val userId = "tax:${result.value.taxiId},dr:${result.value.driverId}"
            crashlytics.setUserId(userId)
        }
        return result
    }

}
