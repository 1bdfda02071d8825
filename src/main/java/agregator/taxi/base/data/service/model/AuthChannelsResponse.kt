/*
 * Gson response wrapping a nullable list of strings under data, left null when absent.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class AuthChannelsResponse(
    @SerializedName("data")
    var data: List<String>? = null
) {
    companion object
}
