/*
 * Wraps the progress list; items is null when the JSON omits it.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class AutoGroupProgressResponse(
    @SerializedName(value = "items")
    val items: List<AutoGroupProgressInfo>?
)
