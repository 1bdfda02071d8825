/*
 * Reads driver balances from one endpoint in two ways: without query parameters it yields a plain
 * BalancesResponse, and with aggregator, card and sum queries it yields commission info wrapped in
 * Response.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.data.service.model.BalanceCommissionInfo
import agregator.taxi.base.data.service.model.BalancesResponse
import agregator.taxi.base.data.service.model.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface BalanceApi {

    @GET("drivers/{driver_id}/aggregators/balances")
    suspend fun getBalances(@Path("driver_id") driverId: Long): BalancesResponse

    @GET("drivers/{driver_id}/aggregators/balances")
    suspend fun getBalanceCommission(
        @Path("driver_id") driverId: Long,
        @Query("taxis_aggregators_id") aggregatorId: Long,
        @Query("card_id") cardId: Long,
        @Query("summ") sum: Double
    ): Response<BalanceCommissionInfo>
}
