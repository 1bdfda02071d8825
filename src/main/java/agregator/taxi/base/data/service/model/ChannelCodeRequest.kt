/*
 * Gson request body with the same fields as a call request plus a required channel string.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class ChannelCodeRequest(
    @SerializedName("taxis_id")
    val taxiId: Long,
    @SerializedName("server_id")
    val serverId: Long,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("channel")
    val channel: String
)
