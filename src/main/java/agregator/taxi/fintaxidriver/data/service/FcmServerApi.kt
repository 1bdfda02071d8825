/*
 * Retrofit endpoint that reads a user's stored FCM token, with the user id filling the path and
 * the body parsed into CurrentFcm.
 */
package agregator.taxi.fintaxidriver.data.service

import agregator.taxi.base.data.service.model.Response
import agregator.taxi.fintaxidriver.data.model.CurrentFcm

import retrofit2.http.GET
import retrofit2.http.Path

interface FcmServerApi {

    @GET("users/{userId}/fcm/token")
    suspend fun fetchFcmToken(
        @Path("userId") userId: Long,
    ): Response<CurrentFcm>

}
