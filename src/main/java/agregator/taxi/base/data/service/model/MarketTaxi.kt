/*
 * Maps one taxi company entry from JSON by its Gson names and can be parcelled.
 * JvmSuppressWildcards keeps the list typed as plain List<String> in Java signatures, not a
 * wildcard type.
 */
package agregator.taxi.base.data.service.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketTaxi(
    @SerializedName(value = "id")
    val id: Long?,
    @SerializedName(value = "server")
    val server: String,
    @SerializedName(value = "taxis_id")
    val taxisId: Long,
    @SerializedName(value = "title")
    val title: String,
    @SerializedName(value = "rate")
    val rate: Double?,
    @SerializedName(value = "aggregators")
    val aggregatorCodes: List<@JvmSuppressWildcards String>
) : Parcelable
