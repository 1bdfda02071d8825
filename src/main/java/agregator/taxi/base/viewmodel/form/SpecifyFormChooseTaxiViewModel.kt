/*
 * Reads the choose-taxi fragment's navigation arguments once from the saved state when the
 * ViewModel is built.
 */
package agregator.taxi.base.viewmodel.form

import agregator.taxi.base.view.ui.fragment.form.SpecifyFormChooseTaxiFragmentArgs
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SpecifyFormChooseTaxiViewModel(
    state: SavedStateHandle,
) : ViewModel() {

    val args = SpecifyFormChooseTaxiFragmentArgs.fromSavedStateHandle(state)

}
