/*
 * Reads the user's email safety status when created and turns it into a ProfileSafetyState for the
 * screen. It also sends PIN reset requests. contentState and state describe the screen load, and
 * inProgress guards only the reset request. errorMessage and pinResetResult carry one-shot Events
 * to the view.
 */
package agregator.taxi.base.viewmodel.safety

import agregator.bank.taxi.domain.Event
import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.model.safety.ProfileSafetyState
import agregator.taxi.base.data.service.model.PinRecoverResponse
import agregator.taxi.base.data.service.repository.ProfileSafetyRepository
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ProfileSafetyViewModel(
    private val repository: ProfileSafetyRepository,
    val analytics: Analytics
) : ViewModel() {
    // states
    val contentState = MutableLiveData(ContentState.LOADING)
    /**
     * This stays null until the first successful load, and a failed load does not clear it.
     */
    val state = MutableLiveData<ProfileSafetyState>() // content
    val inProgress = ObservableBoolean() // loading
    // events
    val errorMessage = MutableLiveData<Event<String>>()
    val pinResetResult = MutableLiveData<Event<PinRecoverResponse>>()

    init {
        load()
    }

    fun onResetPinClicked() {
        // The flag is set before launching, so repeated taps are ignored until the request
        // returns.
        if (inProgress.get()) return
        inProgress.set(true)
        viewModelScope.launch {
            val response = repository.recoverPin()

            if (response is ResultWrapper.Success) {
                // The analytics event is logged only when the reset succeeds.
                analytics.logEvent("profile_safety_pin_reset_click", null)
                pinResetResult.value = Event(response.value)
            } else {
                // Only a GenericError carries a message. Any other failure emits an Event with an
                // empty string.
                errorMessage.value = Event((response as? ResultWrapper.GenericError)?.error?.errorMessage ?: "")
            }
            // The flag is cleared on both branches, so the button works again after an error.
            inProgress.set(false)
        }
    }

    fun refresh() {
        // This is the same guard as on the pay-in list, so a refresh during a running load is
        // ignored.
        if (contentState.value == ContentState.LOADING) return
        load()
    }

    private fun load() {
        viewModelScope.launch {
            contentState.value = ContentState.LOADING

            val response = repository.getEmailSafety()

            if (response is ResultWrapper.Success) {
                // Both flags come from the same isEmailValid call, so PIN reset is offered exactly
                // when the email counts as valid.
                val s = ProfileSafetyState(isPinResetAvailable = response.value.isEmailValid(), isEmailConfirmed = response.value.isEmailValid())
                state.value = s
                contentState.value = ContentState.CONTENT
            } else {
                contentState.value = ContentState.ERROR
            }
        }
    }
}
