/*
 * Supplies the argument-free navigation action from step one to step two; the private constructor
 * prevents instantiation.
 */
package agregator.taxi.base.view.ui.fragment.form

import agregator.taxi.base.R
import androidx.navigation.ActionOnlyNavDirections

class SpecifyFormStep1FragmentDirections private constructor() {

    companion object {

    fun actionSpecifyFormFragmentToSpecifyFormStep2Fragment() = ActionOnlyNavDirections(R.id.action_specifyFormFragment_to_specifyFormStep2Fragment)
    }
}
