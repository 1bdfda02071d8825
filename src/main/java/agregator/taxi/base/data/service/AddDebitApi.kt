/*
 * Asks the server, through one suspend Retrofit GET, to create a debit token for the given driver;
 * the operation name is fixed in the URL query.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.data.service.model.AddDebitResult
import agregator.taxi.base.data.service.model.Response
import retrofit2.http.GET
import retrofit2.http.Path

internal interface AddDebitApi {

    @GET("drivers/{driverId}/tokens/operations?operation=create_token")
    suspend fun createDebitToken(@Path("driverId") driverId: Long): Response<AddDebitResult>
}
