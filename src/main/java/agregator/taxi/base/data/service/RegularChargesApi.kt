/*
 * Fetches the regular charges list as a ResponseArray from the charges path.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.data.service.model.RegularCharge
import agregator.taxi.base.data.service.model.ResponseArray

import retrofit2.http.GET

interface RegularChargesApi {
    @GET("charges")
    suspend fun getRegularCharges(): ResponseArray<RegularCharge>
}
