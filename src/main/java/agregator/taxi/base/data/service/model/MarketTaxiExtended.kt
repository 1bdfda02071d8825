package agregator.taxi.base.data.service.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Repeats MarketTaxi's fields and adds two non-null positions; with no Gson names, any JSON
 * mapping uses property names.
 */
@Parcelize
data class MarketTaxiExtended(
    val id: Long?,
    val server: String,
    val taxisId: Long,
    val title: String,
    val rate: Double?,
    val aggregatorCodes: List<@JvmSuppressWildcards String>,
    val positionInList: Int,
    val positionByRate: Int,
) : Parcelable
