/*
 * Gson body carrying the phone, taxi and server ids, a PIN and its pin key; the phone serializes
 * under the AUTH_USER key.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class AuthPinBody(
    @SerializedName("AUTH_USER")
    val phone: String,
    @SerializedName("taxis_id")
    val taxiId: Long,
    @SerializedName("server_id")
    val serverId: Long,
    @SerializedName("pin")
    val pin: String,
    @SerializedName("pin_key")
    val pinKey: String
)
