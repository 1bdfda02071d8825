/*
 * Holds the group info for the auto-group detail screen in the saved state handle under a fixed
 * key, and exposes an analytics instance.
 */
package agregator.taxi.base.viewmodel.autogroup

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.model.GroupInfo
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class AutoGroupDetailViewModel(
    val savedState: SavedStateHandle,
    groupInfo: GroupInfo?,
    val analytics: Analytics
) : ViewModel() {

    /**
     * A null argument keeps whatever group is already saved under the key.
     */
    init {
        if (groupInfo != null) {
            savedState[STATE_GROUP] = groupInfo
        }
    }

    companion object {
        private const val STATE_GROUP = "state_group"
    }

}
