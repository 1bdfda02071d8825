/*
 * Retrofit endpoint that uploads a device's FCM token for a user with an HTTP PUT; the response
 * payload stays untyped as Any.
 */
package agregator.taxi.fintaxidriver.data.service

import agregator.taxi.base.data.service.model.FcmToken
import agregator.taxi.base.data.service.model.Response

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface FcmTokenApi {

    @PUT("users/{userId}/fcm/token")
    suspend fun updateFcmToken(
        @Path("userId") userId: Long,
        @Body token: FcmToken
    ): Response<Any>
}
