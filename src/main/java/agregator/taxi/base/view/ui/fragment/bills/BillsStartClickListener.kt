/*
 * Turns clicks on the bills start screen into navigation by the code given at construction: 0 goes
 * back, 1 opens ticket creation, and any other value opens bill history, both through
 * navigateSafely.
 */
package agregator.taxi.base.view.ui.fragment.bills

import agregator.taxi.base.R
import agregator.taxi.base.common.navigateSafely
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

class BillsStartClickListener(
    val fragment: BillsStartFragment,
    val click: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (click) {
            DEFAULT -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            // ActionOnlyNavDirections carries only the action id, with no arguments.
            DEFAULT_STATUS -> fragment.findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_billsStartFragment_to_billsCreateTicketFragment))
            else -> fragment.findNavController().navigateSafely(ActionOnlyNavDirections(R.id.action_billsStartFragment_to_billsHistoryFragment))
        }
    }

    private companion object {
        const val DEFAULT = 0
        const val DEFAULT_STATUS = 1
    }
}
