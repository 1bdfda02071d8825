/*
 * Auth-stage calls that check a phone for a taxis account, list sign-in countries and ask which
 * channels can deliver a code.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.data.service.model.AuthChannelsResponse
import agregator.taxi.base.data.service.model.AuthCountriesResponse
import agregator.taxi.base.data.service.model.CallRequest
import agregator.taxi.base.data.service.model.Phone
import agregator.taxi.base.data.service.model.PhoneCheckResponse
import agregator.taxi.base.data.service.model.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PhoneCheckApi {
    /**
     * Returns PhoneCheckResponse itself, not the generic Response wrapper.
     */
    @POST("auth/checktaxis")
    suspend fun checkTaxisPhone(@Body phone: Phone): PhoneCheckResponse

    @GET("auth/countries")
    suspend fun getAuthCountries(): Response<AuthCountriesResponse>

    /**
     * Takes the same CallRequest body as SignInApi.requestCall and requestSms.
     */
    @POST("auth/channels")
    suspend fun requestAuthChannels(
        @Body body: CallRequest,
    ): AuthChannelsResponse
}
