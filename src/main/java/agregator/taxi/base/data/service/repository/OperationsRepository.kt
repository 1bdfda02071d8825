/*
 * Declares the operations and billing data calls: loading tickets, operations by date range or by
 * page, bills and RRN data, creating a bill, and downloading receipts and ticket PDFs as raw
 * bodies. Every method suspends and returns a ResultWrapper.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.model.OperationDateItem
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.BillsResponse
import agregator.taxi.base.data.service.model.OperationTicket
import agregator.taxi.base.data.service.model.PagedTicketBillsResponse
import agregator.taxi.base.data.service.model.RRNResponse
import agregator.taxi.base.data.service.model.Response
import agregator.taxi.base.data.service.model.TicketRideRu
import agregator.taxi.base.data.service.model.TicketRu
import agregator.taxi.base.view.ui.activity.TicketRuPdfActivity
import okhttp3.ResponseBody
import java.time.LocalDateTime

interface OperationsRepository {

    suspend fun loadTicket(id: Long): ResultWrapper<TicketRu>

    suspend fun loadOperations(fromDate: LocalDateTime,
                               toDate: LocalDateTime): ResultWrapper<List<OperationDateItem>>

    suspend fun createBill(
        taxiAggregatorId: Long,
        passengerPhone: String,
        sum: Double
    ): ResultWrapper<Response<TicketRideRu>>

    suspend fun loadBills(): ResultWrapper<BillsResponse>

    suspend fun loadOperationTicket(id: Long): ResultWrapper<OperationTicket>

    /**
     * Returns an OkHttp ResponseBody, which the caller must read and then close to release the
     * underlying connection.
     */
    suspend fun downloadReceipt(operationId: Long): ResultWrapper<ResponseBody>

    suspend fun loadRrnResponse(id: Long): ResultWrapper<RRNResponse>

    suspend fun loadOperationsPage(page: Int): ResultWrapper<PagedTicketBillsResponse>

    /**
     * Takes the PDF activity's Input type directly, which ties this data-layer contract to that UI
     * class.
     */
    suspend fun downloadTicketPdf(input: TicketRuPdfActivity.Input): ResultWrapper<ResponseBody>
}
