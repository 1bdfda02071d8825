/*
 * Deletes a user account, sending a RemoveLoginBody with the DELETE request.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.data.service.model.RemoveLoginBody
import agregator.taxi.base.data.service.model.Response

import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Path

interface RemoveDriverApi {
    @HTTP(method = "DELETE", path = "users/{userId}", hasBody = true)
    suspend fun removeDriverUser(
        @Path("userId") userId: Long,
        @Body body: RemoveLoginBody,
    ): Response<Void>
}
