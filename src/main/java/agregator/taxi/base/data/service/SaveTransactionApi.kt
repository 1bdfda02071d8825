/*
 * Saves a driver's transaction with PUT. TransactionApi.saveTransactionInfo uses the same path
 * with POST, a TranInfoBody and a TransactionInfo result.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.data.service.model.Response
import agregator.taxi.base.data.service.model.SaveTranBody

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface SaveTransactionApi {
    @PUT("transactions/drivers/{driverId}")
    suspend fun saveDriverTransaction(
        @Path("driverId") driverId: Long,
        @Body body: SaveTranBody,
    ): Response<Void>
}
