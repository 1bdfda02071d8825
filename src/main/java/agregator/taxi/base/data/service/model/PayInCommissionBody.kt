/*
 * Body that Gson writes with sum under the JSON key amount; sum may be null.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class PayInCommissionBody(
    @SerializedName("amount") private val sum: Double?
)
