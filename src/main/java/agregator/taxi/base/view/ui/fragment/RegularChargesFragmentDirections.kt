package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor means it is never instantiated, so only the companion object is
 * reachable.
 */
class RegularChargesFragmentDirections private constructor() {
  companion object {
    /**
     * The graphs have no screen for this action, so navigateSafely ignores it.
     */
    fun actionPeriodicChargesToCreatePeriodicCharges(): NavDirections = ActionOnlyNavDirections(R.id.action_periodic_charges_to_create_periodic_charges)
  }
}
