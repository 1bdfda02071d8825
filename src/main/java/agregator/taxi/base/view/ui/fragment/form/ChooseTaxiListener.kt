/*
 * Extends the common host callbacks with one that receives the chosen taxi.
 */
package agregator.taxi.base.view.ui.fragment.form

import agregator.taxi.base.data.service.model.MarketTaxiExtended

interface ChooseTaxiListener : SpecifyCommonListener {
    fun onTaxiChosen ( taxi : MarketTaxiExtended )
}
