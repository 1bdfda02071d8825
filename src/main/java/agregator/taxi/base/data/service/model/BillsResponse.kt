/*
 * Holds an availability flag, false by default, and a nullable list of BillsAggregator profiles.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class BillsResponse(
    @SerializedName("available") var available: Boolean = false,
    @SerializedName("profiles") var profiles: List<BillsAggregator>? = null
)
