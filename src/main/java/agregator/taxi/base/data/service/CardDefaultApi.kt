/*
 * Marks a driver's card as default with a PUT of a DefaultCard body to the same path the rename
 * call uses; the reply stays untyped as Any?.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.data.service.model.DefaultCard
import agregator.taxi.base.data.service.model.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface CardDefaultApi {
    @PUT("drivers/{driverId}/cards/{cardId}")
    suspend fun setDefaultCard(
        @Path("driverId") driverId: Long,
        @Path("cardId") cardId: Long,
        @Body body: DefaultCard
    ): Response<Any?>
}
