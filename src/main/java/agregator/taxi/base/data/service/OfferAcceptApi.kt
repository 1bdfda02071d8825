/*
 * Retrofit endpoint that accepts an offer by sending OfferApplyParams in a PUT to offer_accept.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.data.service.model.OfferApplyParams
import agregator.taxi.base.data.service.model.Response

import retrofit2.http.Body
import retrofit2.http.PUT

interface OfferAcceptApi {

    @PUT("offer_accept")
    suspend fun acceptOffer(@Body apiOfferApplyParams: OfferApplyParams): Response<Any>

}
