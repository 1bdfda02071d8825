/*
 * Supplies navigation requests without arguments, either back to the suggest screen or on to
 * suggest connect. Each one is just an action id wrapped in ActionOnlyNavDirections.
 */
package agregator.taxi.base.view.ui.fragment.form

import agregator.taxi.base.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

internal class SpecifyParkSureFragmentDirections private constructor() {
  // The directions the activity calls were missing.
  companion object {
    fun backToSuggest(): NavDirections = ActionOnlyNavDirections(R.id.back_to_suggest)

    fun actionSuggestConnect(): NavDirections = ActionOnlyNavDirections(R.id.action_suggest_connect)
  }
}
