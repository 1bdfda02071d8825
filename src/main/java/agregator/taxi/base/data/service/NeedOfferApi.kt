/*
 * Checks the offer state with one parameterless GET that returns a CheckOffer wrapped in Response.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.data.service.model.CheckOffer
import agregator.taxi.base.data.service.model.Response
import retrofit2.http.GET

internal interface NeedOfferApi {

    @GET("need_oferta")
    suspend fun getOffer(): Response<CheckOffer>
}
