/*
 * The array form of the response envelope, with "data" read as a List of T next to the same error
 * and datetime fields.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

open class ResponseArray<T>(
    @SerializedName("data")
    val data: List<T>,
    @SerializedName("error_msg")
    val errorMessage: String? = null
) {
    @SerializedName("error")
    var isError: Boolean = false

    @SerializedName("datetime_response")
    var dateTime: String = ""
}
