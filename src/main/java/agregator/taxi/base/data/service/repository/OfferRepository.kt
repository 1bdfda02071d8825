/*
 * Declares the two offer operations, loading the current offer parameters and accepting an offer,
 * each suspending and returning a ResultWrapper.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.OfferApplyParams
import agregator.taxi.base.data.service.model.OfferParams
import agregator.taxi.base.data.service.model.Response

interface OfferRepository {
    suspend fun loadOffer(): ResultWrapper<OfferParams>

    suspend fun acceptOffer(params: OfferApplyParams): ResultWrapper<Response<Any>>

}
