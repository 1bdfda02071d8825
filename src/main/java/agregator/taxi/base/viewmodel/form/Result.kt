/*
 * Pairs a market form response, which may be null, with the extended aggregator market taxis.
 */
package agregator.taxi.base.viewmodel.form

import agregator.taxi.base.data.model.MarketTaxiExtendedAggregator
import agregator.taxi.base.data.service.model.MarketFormResponse

data class Result(
    val marketFormResponse: MarketFormResponse?,
    val marketTaxis: List<MarketTaxiExtendedAggregator>
)
