/*
 * Handles clicks on RegularChargesFragment: type 0 sends a back press through the activity's
 * dispatcher and does nothing when there is no activity. Any other type logs a reload event and
 * calls loadCharges on the fragment's view model.
 */
package agregator.taxi.base.view.ui.fragment

import android.view.View

class RegularChargesClickListener(private val fragment: RegularChargesFragment, private val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
            else -> {
                fragment.chargesViewModel.apply {
                    analytics.logEvent("charges_reload_click", null)
                    loadCharges()
                }
            }
        }
    }
}
