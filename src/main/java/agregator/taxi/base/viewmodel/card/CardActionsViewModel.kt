/*
 * Runs the set-default and delete actions on one card through ProfileRepository and reports the
 * outcome to the screen through LiveData. Each action sets its own progress flag, logs a click
 * event, waits for the repository call, then posts a CardOperation event on success or an error
 * message event on failure, logs that outcome and clears the flag. The two actions use separate
 * flags, so one can run while the other is still pending.
 */
package agregator.taxi.base.viewmodel.card

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.model.CardUiModel
import agregator.bank.taxi.domain.Event
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.repository.ProfileRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CardActionsViewModel(
    private val profileRepository: ProfileRepository,
    val analytics: Analytics
) : ViewModel() {

    /**
     * Each flag starts false and is checked before its action starts, so a repeat click on the
     * same action returns early while its flag is true.
     */
    val setDefaultInProgress = MutableLiveData(false)
    val deleteInProgress = MutableLiveData(false)

    /**
     * One-shot results wrapped in Event: operationEvent says which action succeeded, and
     * errorEvent carries the failure text.
     */
    val operationEvent = MutableLiveData<Event<CardOperation>>()
    val errorEvent = MutableLiveData<Event<String>>()

    fun onSetDefaultClicked(card: CardUiModel.CardModel) {
        if (setDefaultInProgress.value == true) {
            return
        }
        viewModelScope.launch {
            analytics.logEvent("cards_set_default_click", null)
            setDefaultInProgress.value = true
            val result = profileRepository.setDefaultCard(card.id)
            // Success alone is not enough here; the returned value's isError must also be false,
            // unlike delete, which accepts any Success.
            if (result is ResultWrapper.Success && !result.value.isError) {
                analytics.logEvent("cards_set_default", null)
                operationEvent.value = Event(CardOperation.SET_DEFAULT)
            } else {
                analytics.logEvent("cards_set_default_error", null)
                // Only a GenericError carries a message; any other failure posts an empty string.
                errorEvent.value = Event((result as? ResultWrapper.GenericError)?.error?.errorMessage ?: "")
            }
            // Runs after either branch, so the flag is cleared whether the call succeeded or
            // failed.
            setDefaultInProgress.value = false
        }
    }

    fun onDeleteClicked(card: CardUiModel.CardModel) {
        if (deleteInProgress.value == true) {
            return
        }
        viewModelScope.launch {
            analytics.logEvent("cards_delete_click", null)
            deleteInProgress.value = true
            val result = profileRepository.deleteCard(card.id)
            if (result is ResultWrapper.Success) {
                analytics.logEvent("cards_delete", null)
                operationEvent.value = Event(CardOperation.DELETE)
            } else {
                analytics.logEvent("cards_delete_error", null)
                errorEvent.value = Event((result as? ResultWrapper.GenericError)?.error?.errorMessage ?: "")
            }
            deleteInProgress.value = false
        }
    }

}
