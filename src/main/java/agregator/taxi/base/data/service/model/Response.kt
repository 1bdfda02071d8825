/*
 * Generic envelope for one JSON response: the payload under "data", an optional "error_msg", an
 * "error" flag and the "datetime_response" string.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

open class Response<T>(
    @SerializedName("data")
    val data: T,
    @SerializedName("error_msg")
    val errorMessage: String? = null
) {
    @SerializedName("error")
    var isError: Boolean = false

    @SerializedName("datetime_response")
    var dateTime: String = ""
}
