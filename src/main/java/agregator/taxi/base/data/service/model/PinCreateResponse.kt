/*
 * Holds the token and refresh token that Gson reads from JSON; device_uid is private and nullable.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class PinCreateResponse(
    @SerializedName("token") val token: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("device_uid") private val deviceUid: String?
)
