/*
 * Gson model of a server error reply with a flag, an optional message and an optional ErrorData.
 */
package agregator.taxi.base.data.service.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ErrorResponse(
    @SerializedName("error")
    val error: Boolean,
    @SerializedName("error_msg")
    val errorMessage: String?,
    @SerializedName("data")
    val errorData: ErrorData?
)
