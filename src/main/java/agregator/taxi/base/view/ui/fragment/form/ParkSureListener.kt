/*
 * Adds confirm and cancel callbacks to the common host callbacks.
 */
package agregator.taxi.base.view.ui.fragment.form

interface ParkSureListener : SpecifyCommonListener {
    fun onSure ()
    fun onCancel ()
}
