/*
 * Market form calls: load aggregators, request types and cities, request verification, list market
 * taxis, and submit or update a stepped form. getAggregators and getRequestTypes both return lists
 * of BaseAggregator.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.data.service.model.BaseAggregator
import agregator.taxi.base.data.service.model.MarketFormResponse
import agregator.taxi.base.data.service.model.MarketTaxi
import agregator.taxi.base.data.service.model.Response
import agregator.taxi.base.data.service.model.ResponseArray
import agregator.taxi.base.data.service.model.SpecifyFormRequestBody
import agregator.taxi.base.data.service.model.form.FormStep1Payload
import agregator.taxi.base.data.service.model.form.FormStep1Response
import agregator.taxi.base.data.service.model.form.FormStepUpdatePayload

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface SpecifyFormApi {
    @POST("market/request/verification")
    suspend fun requestFormVerification(@Body body: SpecifyFormRequestBody): Response<MarketFormResponse>

    @GET("market/aggregators")
    suspend fun getAggregators(): ResponseArray<BaseAggregator>

    /**
     * The body is a MarketFormResponse, the same type that requestFormVerification returns, so
     * that result can be passed here directly.
     */
    @POST("market/taxis")
    suspend fun getMarketTaxis(@Body body: MarketFormResponse): ResponseArray<MarketTaxi>

    /**
     * phone is sent as a query parameter, and Retrofit URL-encodes it.
     */
    @GET("market/cities")
    suspend fun getCities(
        @Query("phone") phone: String,
    ): ResponseArray<String>

    @GET("market/request/types")
    suspend fun getRequestTypes(): ResponseArray<BaseAggregator>

    @POST
    suspend fun postFormToUrl(
        @Url url: String,
        @Body body: MarketFormResponse,
    )

    @POST("market/request/steps")
    suspend fun submitFormStep1(@Body body: FormStep1Payload): Response<FormStep1Response>

    /**
     * Later form steps go here, keyed by an Int requestId in the path. submitFormStep1 uses POST
     * on the parent path and returns FormStep1Response.
     */
    @PUT("market/request/steps/{requestId}")
    suspend fun updateFormStep(
        @Path("requestId") requestId: Int,
        @Body body: FormStepUpdatePayload,
    ): Response<Unit>
}
