/*
 * Deletes one stored token of a driver. driverId is a Long and tokenId an Int, both placed in the
 * path.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.data.service.model.Response

import retrofit2.http.DELETE
import retrofit2.http.Path

interface RemoveDebitApi {
    @DELETE("drivers/{driverId}/tokens/{tokenId}")
    suspend fun removeDebitToken(
        @Path("driverId") driverId: Long,
        @Path("tokenId") tokenId: Int,
    ): Response<Unit>
}
