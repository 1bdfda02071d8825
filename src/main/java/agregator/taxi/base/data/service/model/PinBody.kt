/*
 * Body that Gson writes with a non-null pin string under the JSON key pin.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class PinBody(
    @SerializedName("pin") private val pin: String
)
