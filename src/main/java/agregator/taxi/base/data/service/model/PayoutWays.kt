package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

/**
 * Each payout method has its own nullable blocking flag from the server.
 */
// phone is the SBP flag, cash the taxi card's.
data class PayoutWays(
    @SerializedName("card_pay_blocking") val card: Int?,
    @SerializedName("qiwi_pay_blocking") val qiwi: Int?,
    @SerializedName("sbp_pay_blocking") val phone: Int?,
    @SerializedName("tacard_pay_blocking") val cash: Int?
)
