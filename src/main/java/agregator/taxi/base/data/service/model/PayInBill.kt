/*
 * Holds a pay-in bill that Gson reads from JSON; the keys url and amount fill payUrl and sum, and
 * every field except taxiAggregatorId is nullable.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class PayInBill(
    @SerializedName("status") val status: Int?,
    @SerializedName("url") val payUrl: String?,
    @SerializedName("amount") val sum: Double?,
    @SerializedName("commission") val commission: Double?,
    @SerializedName("taxis_aggregators_id") val taxiAggregatorId: Long
)
