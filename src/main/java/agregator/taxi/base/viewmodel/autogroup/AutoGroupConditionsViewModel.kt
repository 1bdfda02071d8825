/*
 * Loads the auto-group conditions for one group and exposes them with a loading, content or error
 * state. The constructor stores the bottom sheet input in the saved state handle and then calls
 * load, which reads the group id back from that handle. On success, conditions is set only for a
 * non-null value, but contentState becomes CONTENT either way.
 */
package agregator.taxi.base.viewmodel.autogroup

import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.AutoGroupConditionsInfo
import agregator.taxi.base.data.service.repository.BalanceRepository
import agregator.taxi.base.view.ui.dialog.AutoGroupConditionsBottomSheet
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AutoGroupConditionsViewModel(
    val savedStateHandle: SavedStateHandle,
    input: AutoGroupConditionsBottomSheet.Input?,
    private val repository: BalanceRepository
) : ViewModel() {

    val contentState = MutableLiveData(ContentState.LOADING)
    val conditions = MutableLiveData<AutoGroupConditionsInfo>()

    /**
     * A null input leaves any earlier saved input in place. Load needs one stored, because the !!
     * read throws when the key is empty.
     */
    init {
        if (input != null) {
            savedStateHandle[STATE_GROUP_INPUT] = input
        }
        load()
    }

    fun load() {
        viewModelScope.launch {
            contentState.value = ContentState.LOADING
            val input = savedStateHandle.get<AutoGroupConditionsBottomSheet.Input>(STATE_GROUP_INPUT)!!
            val result = repository.getAutoGroupConditionsInfo(input.groupId)
            if (result is ResultWrapper.Success) {
                result.value?.let { conditions.value = it }
                contentState.value = ContentState.CONTENT
            } else {
                contentState.value = ContentState.ERROR
            }
        }
    }

    companion object {
        private const val STATE_GROUP_INPUT = "state_group_input"
    }

}
