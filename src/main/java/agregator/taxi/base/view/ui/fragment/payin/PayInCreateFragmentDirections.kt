/*
 * Navigation action from pay-in creation to the balance list sheet; ActionOnlyNavDirections
 * carries only the action id and no arguments.
 */
package agregator.taxi.base.view.ui.fragment.payin

import agregator.taxi.base.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class PayInCreateFragmentDirections private constructor() {
  companion object {
    fun actionPayInCreateFragmentToPayInBalanceListBottomSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_payInCreateFragment_to_payInBalanceListBottomSheet)
  }
}
