/*
 * Posts RequestPaymentBody for the taxi given in the path and returns RequestPaymentStatus in the
 * Response wrapper.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.data.service.model.RequestPaymentBody
import agregator.taxi.base.data.service.model.RequestPaymentStatus
import agregator.taxi.base.data.service.model.Response

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface RequestPaymentsApi {
    @POST("taxis/{taxiId}/driver/request_payments")
    suspend fun requestDriverPayments(
        @Path("taxiId") taxiId: Long,
        @Body body: RequestPaymentBody,
    ): Response<RequestPaymentStatus>
}
