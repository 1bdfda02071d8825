/*
 * Holds the navigation arguments and the analytics instance for the screen shown when an
 * authorization lookup finds nothing.
 */
package agregator.taxi.base.viewmodel.auth

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.view.ui.fragment.auth.AuthNotFoundFragmentArgs
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class AuthNotFoundViewModel(
    savedStateHandle: SavedStateHandle,
    val analytics: Analytics,
) : ViewModel() {

    /**
     * Rebuilt from the saved state handle, so the arguments survive process recreation.
     */
    val args: AuthNotFoundFragmentArgs = AuthNotFoundFragmentArgs.fromSavedStateHandle(
        savedStateHandle
    )

}
