/*
 * Since every parameter has a default, Kotlin emits a no-arg constructor, so absent keys stay null
 * and false.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class NoDataResponse(
    @SerializedName(value = "error_msg")
    val errorMessage: String? = null,
    @SerializedName(value = "error")
    val isError: Boolean = false,
)
