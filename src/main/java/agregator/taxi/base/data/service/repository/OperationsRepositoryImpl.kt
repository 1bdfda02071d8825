/*
 * Wraps a driver's operations, bills and tickets behind calls to two Retrofit interfaces, and each
 * request goes through requestWithTokenRefresh, so callers receive a ResultWrapper. The main path
 * is loadOperations. It reads the saved driver id, fetches operations for a date range, converts
 * their dates and sorts them. It then flattens them into one list where a Date header comes before
 * the first dated operation of each calendar day. The other methods are thin one-call wrappers,
 * except createBill, which re-sends once on a 409 conflict.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.common.ControlledRunner
import agregator.taxi.base.data.OperationCategory
import agregator.taxi.base.data.model.OperationDateItem
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.OperationsApi
import agregator.taxi.base.data.service.TransactionApi
import agregator.taxi.base.data.service.model.BillCreateBody
import agregator.taxi.base.data.service.model.BillsResponse
import agregator.taxi.base.data.service.model.Operation
import agregator.taxi.base.data.service.model.OperationTicket
import agregator.taxi.base.data.service.model.PagedTicketBillsResponse
import agregator.taxi.base.data.service.model.RRNResponse
import agregator.taxi.base.data.service.model.Response
import agregator.taxi.base.data.service.model.TicketRideRu
import agregator.taxi.base.data.service.model.TicketRu
import agregator.taxi.base.domain.GetUserSavedUseCase
import agregator.taxi.base.view.ui.activity.TicketRuPdfActivity
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Comparator
import java.util.UUID
import kotlinx.coroutines.flow.firstOrNull
import okhttp3.ResponseBody
import kotlin.LazyThreadSafetyMode

class OperationsRepositoryImpl(val getUserSavedUseCase: GetUserSavedUseCase) : OperationsRepository, BaseRepository() {

    /**
     * Built from the inherited authorizedRetrofitBuilder on first access, with no locking;
     * transactionsApi below is built the same way.
     */
    private val operationsApi by lazy(LazyThreadSafetyMode.NONE) {
        authorizedRetrofitBuilder.build().create(OperationsApi::class.java)
    }

    private val transactionsApi by lazy(LazyThreadSafetyMode.NONE) {
        authorizedRetrofitBuilder.build().create(TransactionApi::class.java)
    }

    /**
     * Range bounds are sent as dates only, so the time of day in from and to is dropped from the
     * request.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    /**
     * Carries a fixed +03:00 zone and is passed to each operation's convertDates to turn the
     * server's date strings into values.
     */
    private val inputDateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.ofHours(3))

    private val userTimeZone by lazy(LazyThreadSafetyMode.NONE) { ZoneId.systemDefault() }
    private val userTimeZoneOffset by lazy(LazyThreadSafetyMode.NONE) { ZoneId.systemDefault() }

    /**
     * Used only by loadOperations; its type matches that method's result.
     */
    private val controlledRunner = ControlledRunner<ResultWrapper<List<OperationDateItem>>>()

    override suspend fun loadOperations(
        from: LocalDateTime,
        to: LocalDateTime
    ): ResultWrapper<List<OperationDateItem>> {
        // Every operations load runs through controlledRunner's cancelPreviousThenRun.
        return controlledRunner.cancelPreviousThenRun {
            // If no saved user or driver id is available, a GenericError is returned and no
            // request is made.
            val driverId =
                getUserSavedUseCase(Unit).firstOrNull()?.getOrNull()?.driverId ?: return@cancelPreviousThenRun ResultWrapper.GenericError()
            // Offset of the device zone from UTC in whole hours, sent so the server can shift its
            // dates. For example, 14:00 local at UTC+3 is 11:00 UTC, giving 3.
            val offset = ZonedDateTime.now(ZoneId.systemDefault()).offset.totalSeconds / 3600
            requestWithTokenRefresh {
                val operations = operationsApi.getOperations(
                    driverId,
                    from.format(dateFormatter),
                    to.format(dateFormatter),
                    offset
                )
                // Stays empty when the server returns no operations, so an empty list is returned
                // as a success rather than an error.
                val result = mutableListOf<OperationDateItem>()
                if (operations.data.isNotEmpty()) {
                    operations.data.forEach {
                        // Fills dateConverted, which the sort and the grouping below rely on, so
                        // it must run before them.
                        it.convertDates(
                            inputDateTimeFormatter,
                            to
                        )
                    }

                    val list = mutableListOf<OperationDateItem>()
                    var lastOperationDate: LocalDateTime? = null
                    var lastDateIndex = 0

                    // Sorting brings operations from the same day next to each other. The grouping
                    // below needs that, because it only compares each operation with the day of
                    // the last header.
                    val sortedOperations = operations.data.sortedWith(
                        DateTimeOperationComparator(
                            Comparator.comparing(LocalDateTime::getYear)
                                .thenComparing(LocalDateTime::getMonth)
                                .thenComparing(LocalDateTime::getDayOfMonth)
                                .thenComparing(LocalDateTime::getHour)
                                .thenComparing(LocalDateTime::getMinute)
                                .thenComparing(LocalDateTime::getSecond)
                        )
                    )

                    sortedOperations.forEach {
                        val operationDateTime = it.dateConverted
                        // Fallback status code for operations that came without one
                        val defaultCompleteTimeForOperationWithoutStatusCode = when (it.status) {
                            1 -> 60L
                            2 -> 100L
                            else -> 60L
                        }
                        // A non-null qiwiStatusCode wins. For example, status 2 with no code gives
                        // 100, and status 5 with no code gives 60.
                        val completeTime =
                            it.qiwiStatusCode
                                ?: defaultCompleteTimeForOperationWithoutStatusCode
                        // Operations without a converted date are added with no header and leave
                        // lastOperationDate unchanged, so they never start or end a day group.
                        if (operationDateTime == null) {
                            list.add(
                                mapOperationItem(
                                    it,
                                    null,
                                    completeTime
                                )
                            )
                        } else if (lastOperationDate == null || lastOperationDate!!.year != operationDateTime.year || lastOperationDate!!.month != operationDateTime.month || lastOperationDate!!.dayOfMonth != operationDateTime.dayOfMonth) {
                            // Reached for the first dated operation and whenever the year, month
                            // or day differs from the last header; the time of day is ignored.
                            // lastDateIndex keeps the header's position so later operations of the
                            // same day can update it.
                            lastOperationDate = operationDateTime
                            lastDateIndex = list.size
                            list.add(
                                OperationDateItem.Date(operationDateTime)
                            )
                            list.add(
                                mapOperationItem(
                                    it,
                                    operationDateTime,
                                    completeTime
                                )
                            )
                        } else {
                            // lastOperationDate is non-null here, and it is only set together with
                            // lastDateIndex in the branch above, so this index points at a Date
                            // header.
                            val item = list[lastDateIndex] as OperationDateItem.Date
                            val mappedOperation =
                                mapOperationItem(it, operationDateTime, completeTime)
                            // Only TRANSACTION and REFERRAL set flags on the day's header; BONUS
                            // and OTHER leave it as it is.
                            when (mappedOperation.category) {
                                OperationCategory.TRANSACTION -> item.dayContainsWithdraws =
                                    true
                                OperationCategory.REFERRAL -> item.dayContainsReferral = true
                                else -> {}
                            }
                            list.add(mappedOperation)
                        }
                    }
                    result.addAll(list)
                }
                return@requestWithTokenRefresh result.toList()
            }
        }
    }

    override suspend fun createBill(
        taxiAggregatorId: Long,
        passengerPhone: String,
        sum: Double
    ): ResultWrapper<Response<TicketRideRu>> {
        // A fresh random id is generated for each call, so two calls with the same sum and phone
        // still send different request ids.
        var requestId = UUID.randomUUID().toString()
        val body = BillCreateBody(requestId, sum, passengerPhone, taxiAggregatorId)

        val ticketResponse = requestWithTokenRefresh { operationsApi.createTicketRu(body = body) }

        // On 409 the bill is re-sent once with a fresh request id and the same sum, phone and
        // aggregator. The second result is returned as is, with no further retries.
        if (ticketResponse is ResultWrapper.GenericError && ticketResponse.code == 409) {
            requestId = UUID.randomUUID().toString()
            val newBody = BillCreateBody(requestId, sum, passengerPhone, taxiAggregatorId)
            return requestWithTokenRefresh {
                operationsApi.createTicketRu(body = newBody)
            }
        }

        return ticketResponse
    }

    override suspend fun loadBills(): ResultWrapper<BillsResponse> {
        // Returns only the data field of the response; the wrapper's other fields are dropped.
        val ticketResponse = requestWithTokenRefresh { operationsApi.getKktAggregators().data }
        return ticketResponse
    }


    override suspend fun loadOperationTicket(id: Long): ResultWrapper<OperationTicket> {
        // Like the calls below, an error while requesting or reading data comes back through the
        // ResultWrapper from requestWithTokenRefresh.
        val response = requestWithTokenRefresh { operationsApi.getTransactionTicket(id).data }
        return response
    }

    override suspend fun downloadReceipt(id: Long): ResultWrapper<ResponseBody> {
        val response = requestWithTokenRefresh { operationsApi.downloadTicketRuQr(id) }
        return response
    }

    override suspend fun loadRrnResponse(id: Long): ResultWrapper<RRNResponse> {
        val response = requestWithTokenRefresh { operationsApi.getTransactionRrn(id).data }
        return response
    }

    override suspend fun downloadTicketPdf(input: TicketRuPdfActivity.Input): ResultWrapper<ResponseBody> {
        return requestWithTokenRefresh {
            // Ticket and TicketTransactionBy are rendered through transactionsApi, and TicketBill
            // through operationsApi; each one passes the input's id.
            when (input) {
                is TicketRuPdfActivity.Input.Ticket ->
                    transactionsApi.renderTicketRu(ticketId = input.id)
                is TicketRuPdfActivity.Input.TicketBill ->
                    operationsApi.downloadTicketRuRender(ticketId = input.id)
                is TicketRuPdfActivity.Input.TicketTransactionBy ->
                    transactionsApi.renderTransactionTicketBy(transactionId = input.id)
            }
        }
    }

    override suspend fun loadTicket(id: Long): ResultWrapper<TicketRu> {
        return requestWithTokenRefresh {
            transactionsApi.getTransactionTicketRu(id).data
        }
    }

    override suspend fun loadOperationsPage(page: Int): ResultWrapper<PagedTicketBillsResponse> {
        return requestWithTokenRefresh {
            // Pages have a fixed size of 20 and are sorted descending on the date column; the page
            // number is passed through unchanged.
            operationsApi.getTicketRuPage(page = page, sort = "DESC", sortColumn = "date", countPerPage = 20).data
        }
    }
}


/**
 * Builds the list item from a server operation. The date comes from the argument and not from the
 * operation, so items added without a date keep null. The third argument is stored as
 * qiwiStatusTrueCode, while qiwiStatusCode keeps the raw, possibly null, value. Missing qiwiStatus
 * and transaction number become empty strings, and a missing isQiwiStatusFinal counts as true.
 * Each sourceTable value maps to a category, and any unknown value becomes OTHER.
 */
private fun mapOperationItem(
    it: Operation,
    dateConverted: LocalDateTime?,
    defaultCompleteTimeForOperationWithoutStatusCode: Long
) = OperationDateItem.Operation(
    id = it.id,
    description = it.description,
    sum = it.sum,
    date = dateConverted,
    type = it.type,
    title = it.title,
    aggregatorId = it.aggregatorId,
    numberCard = it.numberCard,
    typeCardId = it.typeCardId,
    qiwiStatus = it.qiwiStatus ?: "",
    qiwiStatusTrueCode =
    defaultCompleteTimeForOperationWithoutStatusCode,
    isQiwiStatusFinal = it.isQiwiStatusFinal ?: true,
    qiwiTransactionNumber = it.qiwiTransactionNumber ?: "",
    qiwiStatusDate = it.qiwiStatusDateConverted,
    parkZone = it.parkZone,
    transactionId = it.transactionId,
    qiwiStatusCode = it.qiwiStatusCode,
    category =
    when (it.sourceTable) {
        "transactions" -> OperationCategory.TRANSACTION
        "bonus" -> OperationCategory.BONUS
        "referral_awards" -> OperationCategory.REFERRAL
        else -> OperationCategory.OTHER
    }
)
