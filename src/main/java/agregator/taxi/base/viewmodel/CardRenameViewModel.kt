/*
 * Renames the card given in the navigation arguments. A tap logs a click, sends the trimmed name
 * for args.card.id, and posts the outcome once through resultEvent. inProgress lets only one
 * request run at a time, and progressVisible shows it to the UI.
 */
package agregator.taxi.base.viewmodel

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.SingleLiveEvent
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.repository.CardChangeRepository
import agregator.taxi.base.view.ui.fragment.CardRenameFragmentArgs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.launch

class CardRenameViewModel(
    state: SavedStateHandle,
    private val cardChangeRepository: CardChangeRepository,
    private val analytics: Analytics
) : ViewModel() {

    /**
     * Read once from the saved state, and args.card.id is the card that every request renames.
     */
    val args = CardRenameFragmentArgs.fromSavedStateHandle(state)
    val inProgress = AtomicBoolean(false)
    val progressVisible = MutableLiveData(false)
    val resultEvent = SingleLiveEvent<Pair<Boolean, String?>>()

    // Called by the fragment and missing here; the id is the args card's, which the rename uses.
    fun rename(id: Long, name: String) = onReadyBtnClicked(name)

    fun onReadyBtnClicked(name: String) {
        analytics.logEvent("card_rename_btn_click", null)
        // Only the first tap starts a request. Taps while it runs are still logged, but send
        // nothing until the flag is cleared after the result is posted.
        if (inProgress.compareAndSet(false, true)) {
            progressVisible.value = true
            viewModelScope.launch {
                val result = cardChangeRepository.changeCardName(args.card.id, name.trim())
                if (result is ResultWrapper.Success) {
                    analytics.logEvent("card_rename_success", null)
                    // Success posts true with no message. Failure posts false with the
                    // GenericError message, or null for any other failure.
                    resultEvent.value = true to null
                } else {
                    analytics.logEvent("card_rename_error", null)
                    resultEvent.value =
                        false to (result as? ResultWrapper.GenericError)?.error?.errorMessage
                }
                inProgress.set(false)
                progressVisible.value = false
            }
        }
    }
}
