/*
 * Downloads a file from a full URL; @Streaming keeps the body from being buffered.
 */
package agregator.taxi.base.data.service

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface OfferFileApi {

    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): ResponseBody

}
