/*
 * Stores which screen a single-fragment host should show, writing the launch choice to saved state
 * under FRAGMENT_LAUNCH; a null launch leaves the handle untouched.
 */
package agregator.taxi.base.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SingleFragmentViewModel(
    launch: FragmentLaunch?,
    state: SavedStateHandle
) : ViewModel() {

    @Keep
    enum class FragmentLaunch {
        REFERRAL, TARIFF_LIMITS
    }

    init {
        launch?.let { state[FRAGMENT_LAUNCH] = it }
    }

    val savedState = state

    companion object {
        const val FRAGMENT_LAUNCH = "fragment_launch"
    }
}
