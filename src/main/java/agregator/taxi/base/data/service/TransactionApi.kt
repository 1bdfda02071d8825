/*
 * Per-transaction receipt calls: fetch ticket_ru data or a code, post transaction info for a
 * driver, and stream rendered tickets. The two render methods return a ResponseBody that the
 * caller must read and close.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.data.service.model.Response
import agregator.taxi.base.data.service.model.TicketRu
import agregator.taxi.base.data.service.model.TranInfoBody
import agregator.taxi.base.data.service.model.TransactionInfo

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming

interface TransactionApi {
    @GET("transactions/{transactionId}/ticket_ru")
    suspend fun getTransactionTicketRu(@Path("transactionId") transactionId: Long): Response<TicketRu>

    @POST("transactions/drivers/{driverId}")
    suspend fun saveTransactionInfo(
        @Path("driverId") driverId: Long,
        @Body body: TranInfoBody,
    ): Response<TransactionInfo>

    /**
     * Returns Response<Unit>, so only the wrapper comes back and no code value is parsed from the
     * body.
     */
    @GET("transactions/{transactionId}/code")
    suspend fun getTransactionCode(@Path("transactionId") transactionId: Long): Response<Unit>

    /**
     * This path sits under transactions/. It is a different path from
     * OperationsApi.downloadTicketRuRender, which uses ticket_ru/{ticketId}/render.
     */
    @GET("transactions/ticket_ru/{ticketId}/render")
    @Streaming
    suspend fun renderTicketRu(@Path("ticketId") ticketId: Long): ResponseBody

    @GET("transactions/{transactionId}/ticket_by/render")
    @Streaming
    suspend fun renderTransactionTicketBy(@Path("transactionId") transactionId: Long): ResponseBody
}
