/*
 * Profile-related GETs for the driver: profile, referral settings, link and requests, bank
 * tariffs, driver config and a promo banner. None of these methods takes an Authorization
 * parameter.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.data.service.model.BankTariffsResponse
import agregator.taxi.base.data.service.model.DriverConfig
import agregator.taxi.base.data.service.model.PagedRequests
import agregator.taxi.base.data.service.model.ProfileResponse
import agregator.taxi.base.data.service.model.QiwiBannerResponse
import agregator.taxi.base.data.service.model.Response
import agregator.taxi.base.data.service.model.referral.ReferralLink
import agregator.taxi.base.data.service.model.referral.ReferralSettings

import retrofit2.http.GET
import retrofit2.http.Query

interface UserProfileApi {
    /**
     * Returns ProfileResponse directly rather than inside the Response wrapper.
     */
    @GET("users/profile")
    suspend fun getUserProfile(): ProfileResponse

    @GET("referral/settings")
    suspend fun getReferralSettings(): Response<ReferralSettings>

    /**
     * page is a nullable String. Retrofit leaves a null query value out of the URL, so passing
     * null sends the request with no page parameter.
     */
    @GET("app/driver/qiwiwallet/promo")
    suspend fun getQiwiPromo(
        @Query("page") page: String?,
    ): Response<QiwiBannerResponse>

    @GET("referral/link")
    suspend fun getReferralLink(): Response<ReferralLink>

    /**
     * Pages with page and countperpage, the same query names used by
     * OperationsApi.getTicketRuPage.
     */
    @GET("referral/requests")
    suspend fun getReferralRequests(
        @Query("page") page: Int,
        @Query("countperpage") countPerPage: Int,
    ): Response<PagedRequests>

    @GET("app/driver/bank/tariff")
    suspend fun getBankTariffs(): Response<BankTariffsResponse>

    @GET("app/driver/config")
    suspend fun getDriverConfig(): Response<DriverConfig>
}
