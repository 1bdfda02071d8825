/*
 * Removes a driver's card by id with one suspend DELETE that returns no payload.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.data.service.model.Response
import retrofit2.http.DELETE
import retrofit2.http.Path

internal interface CardDeleteApi {

    @DELETE("drivers/{driverId}/cards/{cardId}")
    suspend fun deleteCard(
        @Path("driverId") driverId: Long,
        @Path("cardId") cardId: Long
    ): Response<Void?>
}
