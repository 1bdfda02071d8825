/*
 * Retrofit GET on offer_accept, the path the accept PUT also uses, returning OfferParams.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.data.service.model.OfferParams
import agregator.taxi.base.data.service.model.Response

import retrofit2.http.GET

interface OfferCurrentParamsApi {

    @GET("offer_accept")
    suspend fun getCurrentOfferParams(): Response<OfferParams>

}
