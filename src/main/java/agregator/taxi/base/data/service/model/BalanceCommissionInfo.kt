/*
 * Holds withdrawal limits and commission figures read from JSON by Gson under the snake-case keys
 * shown; every field is a nullable Double, so an absent key stays null, and getVat simply returns
 * systemCommission.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class BalanceCommissionInfo(
    @SerializedName("driver_max_summ_out_once") val maxWithdrawSumOnce: Double?,
    @SerializedName("driver_max_summ_out") val maxWithdrawSum: Double?,
    @SerializedName("summ") val sum: Double?,
    @SerializedName("summ_commission_out") val commission: Double?,
    @SerializedName("payment_system_commission_percent") val systemCommissionPercent: Double?,
    @SerializedName("payment_system_commission_min") val systemCommissionMin: Double?,
    @SerializedName("payment_system_commission") val systemCommission: Double?
) : Parcelable {
    // The sum sheet shows the payment system's share as the VAT line.
    fun getVat(): Double? = systemCommission
}
