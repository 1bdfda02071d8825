/*
 * Keeps the auto-group progress balances in the saved state handle under a fixed key, so the list
 * screen can read them after recreation.
 */
package agregator.taxi.base.viewmodel.autogroup

import agregator.taxi.base.data.model.AutoGroupProgressBalances
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class AutoGroupListViewModel(
    val savedState: SavedStateHandle,
    balances: AutoGroupProgressBalances?
) : ViewModel() {

    /**
     * Null balances leave any previously saved value unchanged.
     */
    init {
        if (balances != null) {
            savedState[STATE_DATA] = balances
        }
    }

    companion object {
        private const val STATE_DATA = "state_data"
    }

}
