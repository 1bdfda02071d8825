/*
 * Supplies the navigation action from the pay-in bills list to the creation screen; the class
 * cannot be instantiated outside itself.
 */
package agregator.taxi.base.view.ui.fragment.payin

import agregator.taxi.base.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class PayInListFragmentDirections private constructor() {
  companion object {
    fun actionPayInListToPayInCreate(): NavDirections =
        ActionOnlyNavDirections(R.id.action_payInList_to_payInCreate)
  }
}
