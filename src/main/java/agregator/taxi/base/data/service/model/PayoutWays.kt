package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

/**
 * Each payout method has its own nullable blocking flag from the server.
 */
data class PayoutWays(
    @SerializedName("card_pay_blocking") val cardPayBlocked: Int?,
    @SerializedName("qiwi_pay_blocking") val qiwiPayBlocked: Int?,
    @SerializedName("sbp_pay_blocking") val sbpPayBlocked: Int?,
    @SerializedName("tacard_pay_blocking") val taCardPayBlocked: Int?
)
