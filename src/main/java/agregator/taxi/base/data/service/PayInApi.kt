/*
 * Pay-in calls on the intellectmoney paths: list existing pay-ins, create one, and ask for a
 * commission.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.data.service.model.NoDataResponse
import agregator.taxi.base.data.service.model.PayInBill
import agregator.taxi.base.data.service.model.PayInCommission
import agregator.taxi.base.data.service.model.PayInCommissionBody
import agregator.taxi.base.data.service.model.PayInRequest
import agregator.taxi.base.data.service.model.Response
import agregator.taxi.base.data.service.model.ResponseArray

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PayInApi {
    @GET("intellectmoney/payin")
    suspend fun getPayIns(): ResponseArray<PayInBill>

    /**
     * Returns NoDataResponse, so creating a pay-in yields only the server's wrapper and no created
     * record.
     */
    @POST("intellectmoney/payin")
    suspend fun createPayIn(
        @Body body: PayInRequest,
    ): NoDataResponse

    /**
     * The commission request goes out as a POST carrying PayInCommissionBody.
     */
    @POST("intellectmoney/payin/commission")
    suspend fun getPayInCommission(
        @Body body: PayInCommissionBody,
    ): Response<PayInCommission>
}
