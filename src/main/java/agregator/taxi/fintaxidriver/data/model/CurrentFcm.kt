/*
 * Response body holding a user's FCM token as stored on the server.
 */
package agregator.taxi.fintaxidriver.data.model

import com.google.gson.annotations.SerializedName

data class CurrentFcm(
    @SerializedName("fcm_token")
    val fcmToken: String?
)
