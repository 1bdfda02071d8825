/*
 * Reads the success screen's arguments from saved state and sets successEvent to an Event wrapping
 * Unit on creation, so an observer receives it when it first subscribes.
 */
package agregator.taxi.base.viewmodel.withdraw

import agregator.bank.taxi.domain.Event
import agregator.taxi.base.view.ui.fragment.withdraw.WithdrawSuccessFragmentArgs
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class WithdrawSuccessViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val args = WithdrawSuccessFragmentArgs.fromSavedStateHandle(savedStateHandle)
    val successEvent = MutableLiveData<Event<Unit>>()

    init {
        successEvent.value = Event(Unit)
    }
}
