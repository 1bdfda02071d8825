/*
 * Serves the bonus-shop lottery with suspend Retrofit calls: fetch the current lottery, fetch
 * limits for a lottery id, post a ticket payload, and page through tickets.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.data.service.model.Response
import agregator.taxi.base.data.service.model.bonus.BonusesTicketPayload
import agregator.taxi.base.data.service.model.bonus.BonusesTicketsResponse
import agregator.taxi.base.data.service.model.bonus.LotteryInfo
import agregator.taxi.base.data.service.model.bonus.LotteryLimits
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface BonusesApi {

    @GET("shop/lottery")
    suspend fun getLottery(): Response<LotteryInfo>

    @GET("shop/lottery/{lottery_id}/limits")
    suspend fun getLotteryLimits(@Path("lottery_id") lotteryId: Int): Response<LotteryLimits>

    /**
     * The body type is Unit, so nothing but the Response wrapper comes back.
     */
    @POST("shop/lottery/tickets")
    suspend fun postTickets(@Body body: BonusesTicketPayload): Response<Unit>

    /**
     * active is sent as an Int flag, while page and countperpage pick which slice of the ticket
     * list is returned.
     */
    @GET("shop/lottery/tickets")
    suspend fun getTickets(
        @Query("active") active: Int,
        @Query("page") page: Int,
        @Query("countperpage") countPerPage: Int
    ): Response<BonusesTicketsResponse>
}
