/*
 * Callbacks that the suggest-connect screen's host implements, beyond SpecifyCommonListener.
 */
package agregator.taxi.base.view.ui.fragment.form

interface SuggestConnectListener : SpecifyCommonListener {

    fun onDenyClicked()

    fun onConfirmClicked()

}
