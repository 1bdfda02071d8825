/*
 * Parcelable pair of a MarketTaxiExtended and a MarketFormResponse; either may be null, so readers
 * must check both.
 */
package agregator.taxi.base.data.model

import agregator.taxi.base.data.service.model.MarketFormResponse
import agregator.taxi.base.data.service.model.MarketTaxiExtended
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpecifySuccessInput(
    val taxi: MarketTaxiExtended?,
    val response: MarketFormResponse?,
) : Parcelable
