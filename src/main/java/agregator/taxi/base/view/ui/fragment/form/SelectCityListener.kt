/*
 * Adds a callback that receives the selected city as plain text.
 */
package agregator.taxi.base.view.ui.fragment.form

interface SelectCityListener : SpecifyCommonListener {
    fun onCitySelected( city : String )
}
