/*
 * Contract for downloading an offer file from a link as a raw body.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.model.ResultWrapper
import okhttp3.ResponseBody

interface OfferFileRepository {
    suspend fun getOfferFile(offerFileLink: String): ResultWrapper<ResponseBody>
}
