/*
 * Retrofit calls for the driver's operation history, ticket_ru tickets and per-transaction receipt
 * data. Each method suspends and returns the parsed body model directly, so an HTTP error status
 * reaches the caller as an exception rather than as a value. The two ticket_ru download methods
 * return raw bytes.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.data.service.model.BillCreateBody
import agregator.taxi.base.data.service.model.BillsResponse
import agregator.taxi.base.data.service.model.Operation
import agregator.taxi.base.data.service.model.OperationTicket
import agregator.taxi.base.data.service.model.PagedTicketBillsResponse
import agregator.taxi.base.data.service.model.RRNResponse
import agregator.taxi.base.data.service.model.Response
import agregator.taxi.base.data.service.model.ResponseArray
import agregator.taxi.base.data.service.model.TicketRideRu

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface OperationsApi {
    /**
     * dateFrom and dateTo are sent exactly as the caller formats them, since nothing here converts
     * them. timeZone goes out as a plain integer query value.
     */
    @GET("operations")
    suspend fun getOperations(
        @Query("driver_id") driverId: Long,
        @Query("date_from") dateFrom: String,
        @Query("date_to") dateTo: String,
        @Query("timezone") timeZone: Int,
    ): ResponseArray<Operation>

    @POST("ticket_ru")
    suspend fun createTicketRu(
        @Body body: BillCreateBody,
    ): Response<TicketRideRu>

    @GET("ticket_ru/{ticketId}/qr")
    @Streaming
    suspend fun downloadTicketRuQr(
        @Path("ticketId") ticketId: Long,
    ): ResponseBody

    @GET("ticket_ru/{ticketId}/render")
    @Streaming
    suspend fun downloadTicketRuRender(
        @Path("ticketId") ticketId: Long,
    ): ResponseBody

    /**
     * Paging and sorting are passed straight through as query strings. countperpage, sort and
     * sortcolumn carry whatever values the caller picks.
     */
    @GET("ticket_ru")
    suspend fun getTicketRuPage(
        @Query("page") page: Int,
        @Query("countperpage") countPerPage: Int,
        @Query("sort") sort: String,
        @Query("sortcolumn") sortColumn: String,
    ): Response<PagedTicketBillsResponse>

    @GET("taxis/kkt_profile/aggregators")
    suspend fun getKktAggregators(): Response<BillsResponse>

    @GET("transactions/{transaction_id}/ticket")
    suspend fun getTransactionTicket(@Path("transaction_id") transactionId: Long): Response<OperationTicket>

    @GET("transactions/{transaction_id}/rrn")
    suspend fun getTransactionRrn(@Path("transaction_id") transactionId: Long): Response<RRNResponse>
}
