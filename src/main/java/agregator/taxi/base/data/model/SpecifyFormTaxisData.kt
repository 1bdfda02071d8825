/*
 * Parcelable wrapper around a list of MarketTaxiExtendedAggregator items.
 */
package agregator.taxi.base.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpecifyFormTaxisData(
    val items: List<MarketTaxiExtendedAggregator>,
) : Parcelable
