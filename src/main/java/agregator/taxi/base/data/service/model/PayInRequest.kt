/*
 * Request body pairing an aggregator id and an email with a non-null amount, written by Gson under
 * the annotated keys.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class PayInRequest(
    @SerializedName("taxis_aggregators_id") private val taxiAggregatorId: Long,
    @SerializedName("email") private val email: String,
    @SerializedName("amount") private val sum: Double
)
