/*
 * Parcelable pairing of one MarketTaxiExtended with its list of BaseAggregator entries. Parcelize
 * can only write it if both of those types are themselves parcelable.
 */
package agregator.taxi.base.data.model

import agregator.taxi.base.data.service.model.BaseAggregator
import agregator.taxi.base.data.service.model.MarketTaxiExtended

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketTaxiExtendedAggregator(
        val marketTaxi: MarketTaxiExtended,
        val aggregators: List<BaseAggregator>
) : Parcelable
