/*
 * Fetches a driver's cards as a bare list, with no Response wrapper around them.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.data.service.model.Card
import retrofit2.http.GET
import retrofit2.http.Path

internal interface CardsApi {
    @GET("drivers/{driver_id}/cards")
    suspend fun getCards(@Path("driver_id") driverId: Long): List<Card>
}
