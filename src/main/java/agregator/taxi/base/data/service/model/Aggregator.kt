/*
 * Gson-mapped aggregator settings: commission rates and fixed minimums for each payout channel
 * (card, Qiwi, SBP), overall and per-operation limits, pay-day and cashout-time strings, and a
 * timezone integer. Three nullable integer flags are exposed as Booleans through computed getters
 * that read the stored values on each access.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the JSON keys, so renaming a property is safe but changing a key is
 * not; for example commission_out maps to commissionCard and timezone maps to parkZone.
 */
data class Aggregator(
        @SerializedName("id")
        val id : Long,
        @SerializedName("commission_out")
        val commissionCard : Double,
        @SerializedName("commission_out_min_fix")
        val commissionCardMin : Double,
        @SerializedName("commission_out_qiwi")
        val commissionQiwi : Double,
        @SerializedName("commission_out_min_fix_qiwi")
        val commissionQiwiMin : Double,
        @SerializedName("commission_out_min_fix_sbp")
        val commissionSbpCardMin : Double,
        @SerializedName("commission_out_sbp")
        val commissionSbpCard : Double,
        @SerializedName("maximum")
        val maximum : Double,
        @SerializedName("retirement")
        val retirement : Double,
        @SerializedName("minimum_once")
        val onceMinimum: Double,
        @SerializedName("maximum_once")
        val onceMaximum: Double,
        @SerializedName("pay_days")
        val payDays: String?,
        @SerializedName("cashout_start")
        val cashoutTimeStart: String?,
        @SerializedName("cashout_stop")
        val cashoutTimeEnd: String?,
        @SerializedName("timezone")
        val parkZone: Int,
        @SerializedName("qiwi_pay_blocking")
        val qiwiPayBlocked: Int?,
        @SerializedName("sbp_pay_blocking")
        val sbpBlocked: Int?,
        @SerializedName("card_pay_blocking")
        val cardBlocked: Int?
) {
    /**
     * Only the exact value 1 counts as blocked; null, 0 or any other number such as 2 gives false.
     */
    val isCardBlocked: Boolean
        get() = if (cardBlocked != null) {
            cardBlocked == 1
        } else false

    /**
     * Same rule as card blocking: only 1 means blocked.
     */
    val isQiwiPayBlocked: Boolean
        get() = if (qiwiPayBlocked != null) {
            qiwiPayBlocked == 1
        } else false

    /**
     * Same rule again: only 1 means blocked, null means not blocked.
     */
    val isSbpBlocked: Boolean
        get() = if (sbpBlocked != null) {
            sbpBlocked == 1
        } else false

}
