/*
 * Base host contract giving header and button titles plus a close callback.
 */
package agregator.taxi.base.view.ui.fragment.form

interface SpecifyCommonListener {
    fun getHeaderTitle () : String
    fun getButtonTitle () : String
    fun onClose ()
}
