/*
 * Holds the commission that Gson reads from the commission key; it is null when absent.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class PayInCommission(
    @SerializedName("commission") val commission: Double?
)
