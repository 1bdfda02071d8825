/*
 * Builds NavDirections for two navigation actions, and ActionOnlyNavDirections carries just the
 * action id with no arguments. The private constructor leaves only the companion factories for
 * callers to use.
 */
package agregator.taxi.base.view.ui.fragment.form

import agregator.taxi.base.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SpecifySuggestConnectFragmentDirections private constructor() {
    // The directions the activity calls were missing.
    companion object {
        fun actionOpenForm(): NavDirections = ActionOnlyNavDirections(R.id.action_open_form)

        fun actionParkSure(): NavDirections = ActionOnlyNavDirections(R.id.action_park_sure)
    }
}
