/*
 * One bill profile read from JSON; taxiAggregatorId defaults to 0, and id and title default to
 * null.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class BillsAggregator(
    @SerializedName("id") var id: Long? = null,
    @SerializedName("taxis_aggregators_id") var taxiAggregatorId: Long = 0,
    @SerializedName("subname") var title: String? = null
)
