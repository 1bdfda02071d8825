/*
 * Request body for a PIN reset: Gson writes three non-null strings under the keys pin_key,
 * pin_reset_code and pin.
 */
package agregator.taxi.base.data.service.model.safety

import com.google.gson.annotations.SerializedName

data class SafetyResetPinBody(
    @SerializedName("pin_key")
    val pinKey: String,
    @SerializedName("pin_reset_code")
    val recoverCode: String,
    @SerializedName("pin")
    val pin: String,
)
