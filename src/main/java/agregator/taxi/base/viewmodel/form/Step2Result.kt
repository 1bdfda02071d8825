/*
 * Closed set of two outcomes: an update carrying type and aggregator strings, or a full request
 * with a nullable form response and taxi list.
 */
package agregator.taxi.base.viewmodel.form

import agregator.taxi.base.data.model.MarketTaxiExtendedAggregator
import agregator.taxi.base.data.service.model.MarketFormResponse

sealed class Step2Result {
    data class UpdateSuccess(val requestType: String, val aggregators: String) : Step2Result()
    data class FullRequest(
        val marketFormResponse: MarketFormResponse?,
        val marketTaxis: List<MarketTaxiExtendedAggregator>,
        val requestType: String
    ) : Step2Result()
}
