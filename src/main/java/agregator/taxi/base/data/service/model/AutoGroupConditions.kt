/*
 * Gson-parsed payout conditions: a commission and a minimum fixed amount for card and for Qiwi,
 * overall and per-operation limits, pay schedule strings and payout methods.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

/**
 * antiFraudEnabled and referralEnabled arrive as nullable Ints rather than Booleans; payDays and
 * both cashout times are nullable strings, while the amounts are non-null Doubles.
 */
data class AutoGroupConditions(
    @SerializedName("antifraud_enabled")
    val antiFraudEnabled: Int?,
    @SerializedName("commission_out")
    val commissionCard: Double,
    @SerializedName("commission_out_min_fix")
    val commissionCardMin: Double,
    @SerializedName("commission_out_qiwi")
    val commissionQiwi: Double,
    @SerializedName("commission_out_min_fix_qiwi")
    val commissionQiwiMin: Double,
    @SerializedName("maximum")
    val maximum: Double,
    @SerializedName("retirement")
    val retirement: Double,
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
    @SerializedName("payout_ways")
    val payoutWays: PayoutWays,
    @SerializedName("referral_enabled")
    val referralEnabled: Int?
)
