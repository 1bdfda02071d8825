/*
 * Contract for fetching a CheckOffer wrapped in a ResultWrapper.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.CheckOffer

interface OfferCheckRepository {
    suspend fun getCheckOffer(): ResultWrapper<CheckOffer>
}
