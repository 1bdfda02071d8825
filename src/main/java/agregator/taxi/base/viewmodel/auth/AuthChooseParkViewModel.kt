/*
 * Exposes the choose-park screen's navigation arguments, read once from the saved state handle.
 */
package agregator.taxi.base.viewmodel.auth

import agregator.taxi.base.view.ui.fragment.auth.AuthChooseParkFragmentArgs

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class AuthChooseParkViewModel(
    state: SavedStateHandle
) : ViewModel() {

    val args = AuthChooseParkFragmentArgs.fromSavedStateHandle(state)
}
