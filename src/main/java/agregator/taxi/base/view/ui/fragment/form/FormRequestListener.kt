/*
 * Adds a callback taking a nullable form response and an untyped list.
 */
package agregator.taxi.base.view.ui.fragment.form

import agregator.taxi.base.data.service.model.MarketFormResponse

interface FormRequestListener : SpecifyCommonListener {
    fun onFormResponse ( response : MarketFormResponse?, taxis : List<*> )
}
