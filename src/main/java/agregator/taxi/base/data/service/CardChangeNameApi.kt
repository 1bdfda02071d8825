/*
 * Renames one of a driver's cards with a suspend PUT of a ChangeName body; the response carries no
 * payload.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.data.service.model.ChangeName
import agregator.taxi.base.data.service.model.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface CardChangeNameApi {
    @PUT("drivers/{driverId}/cards/{cardId}")
    suspend fun changeCardName(
        @Path("driverId") driverId: Long,
        @Path("cardId") cardId: Long,
        @Body body: ChangeName
    ): Response<Void?>
}
