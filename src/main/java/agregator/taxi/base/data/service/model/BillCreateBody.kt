/*
 * Bill data with non-null fields, which Gson writes under the keys shown, such as uuid as
 * external_system_id and sum as total_price.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class BillCreateBody(
    @SerializedName("external_system_id") val uuid: String,
    @SerializedName("total_price") val sum: Double,
    @SerializedName("recipient_phone") val passengerPhone: String,
    @SerializedName("taxis_aggregators_id") val taxiAggregatorId: Long
)
