/*
 * Driver balance for one aggregator, read by Gson from snake_case JSON and Parcelable for passing
 * in Android bundles.
 */
package agregator.taxi.base.data.service.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Nullable properties are null when their key is absent; dates and times stay unparsed strings.
 */
@Parcelize
data class Balance(
    @SerializedName("id")
    val driverAggregatorId: Long,
    @SerializedName("aggregators_id")
    val aggregatorId: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("balance")
    val balance: Double,
    @SerializedName("balance_moderate")
    val balanceModerate: Double,
    @SerializedName("balance_date")
    val balanceDateStr: String,
    @SerializedName("ta_group_id")
    val taGroupId: Long,
    @SerializedName("taxis_aggregators_id")
    val taxiAggregatorId: Long,
    @SerializedName("driver_max_summ_out")
    val balanceMaxAllowed: Double?,
    @SerializedName("total_balance")
    val totalBalanceAllowed: Double?,
    @SerializedName("total_balance_moderate")
    val totalBalanceModerate: Double?,
    @SerializedName("max_24h_summ")
    val max24hLimit: Double?,
    @SerializedName("max_24h_summ_rest")
    val sum24hLeft: Double?,
    @SerializedName("summ_to_transaction")
    val closestSum: Double?,
    @SerializedName("time_to_transaction")
    val timeToUpdate: String?,
) : Parcelable {

    /**
     * Computed on each read by exact, case-sensitive title match; with no backing field it is
     * neither parcelled nor written by Gson.
     */
    val isBonusPayout get() = title == "Выплата бонусных баллов"
}
