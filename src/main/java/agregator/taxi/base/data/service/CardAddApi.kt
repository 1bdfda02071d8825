/*
 * Loads the lists a driver needs to add a card, card types and SBP banks, each as a ResponseArray,
 * then posts the new card under that driver.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.data.service.model.CardBody
import agregator.taxi.base.data.service.model.CardTypeDto
import agregator.taxi.base.data.service.model.Response
import agregator.taxi.base.data.service.model.ResponseArray
import agregator.taxi.base.data.service.model.SbpBank
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface CardAddApi {

    @GET("cards/types")
    suspend fun getCardTypes(): ResponseArray<CardTypeDto>

    @GET("cards/banks/sbp")
    suspend fun getSbpBanks(): ResponseArray<SbpBank>

    /**
     * The body type is Void?, so no card data comes back.
     */
    @POST("drivers/{driver_id}/cards")
    suspend fun addCard(
        @Path("driver_id") driverId: Long,
        @Body body: CardBody
    ): Response<Void?>
}
