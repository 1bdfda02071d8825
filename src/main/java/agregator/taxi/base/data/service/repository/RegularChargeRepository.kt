/*
 * Declares the contract for loading the list of regular charges, returned wrapped in
 * ResultWrapper.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.RegularCharge

interface RegularChargeRepository {
    suspend fun charges(): ResultWrapper<List<RegularCharge>>
}
