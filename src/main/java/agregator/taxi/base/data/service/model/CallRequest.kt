/*
 * Gson request body carrying a taxi id, server id and phone number under snake_case keys.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class CallRequest(
    @SerializedName("taxis_id")
    val taxiId: Long,
    @SerializedName("server_id")
    val serverId: Long,
    @SerializedName("phone")
    val phone: String
)
