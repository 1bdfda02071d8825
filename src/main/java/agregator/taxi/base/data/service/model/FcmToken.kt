/*
 * Gson body that sends a push token, with huawei set to 0 unless given.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class FcmToken(
    @SerializedName("fcm_token") private val fcmToken: String,
    @SerializedName("huawei") private val huawei: Int = 0
) {
    companion object
}
