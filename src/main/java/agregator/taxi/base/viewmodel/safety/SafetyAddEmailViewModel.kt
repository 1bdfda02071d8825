/*
 * Sends the email the user entered to the repository's addEmail. On success it emits an
 * AuthEmailConfirm event with the email, key, message and digit count. Blank input is caught
 * first: a message from string resources goes into emailConfirmation, and no request is made.
 * inProgress blocks repeated taps until the request finishes.
 */
package agregator.taxi.base.viewmodel.safety

import agregator.bank.taxi.domain.Event
import agregator.taxi.base.R
import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.model.AuthEmailConfirm
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.repository.ProfileSafetyRepository
import agregator.taxi.base.viewmodel.getStringRes
import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SafetyAddEmailViewModel(
    application: Application,
    private val repository: ProfileSafetyRepository,
    val analytics: Analytics
) : AndroidViewModel(application) {
    // states
    val inProgress = ObservableBoolean()
    val email = ObservableField("")
    /**
     * In this class emailConfirmation is written only by the blank-email check.
     */
    val emailConfirmation = ObservableField("")
    // events
    val errorMessage = MutableLiveData<Event<String>>()
    val emailConfirmResult = MutableLiveData<Event<AuthEmailConfirm>>()

    fun onConfirmButtonClicked() {
        if (inProgress.get()) return

        // Example: input of three spaces trims to blank, so the message is shown, the method
        // returns early and inProgress is left false.
        if (email.get().orEmpty().trim().isBlank()) {
            emailConfirmation.set(getStringRes(R.string.register_email_empty))
            return
        }

        // The flag is set only after validation passes, so a rejected input never blocks the
        // button.
        inProgress.set(true)

        viewModelScope.launch {
            val emailValue = email.get().orEmpty().trim()
            val response = repository.addEmail(emailValue)

            if (response is ResultWrapper.Success) {
                analytics.logEvent("profile_safety_add_email_send_code", null)
                emailConfirmResult.value = Event(
                    AuthEmailConfirm(
                        emailValue,
                        response.value.emailKey,
                        response.value.message,
                        response.value.digitsCount
                    )
                )
            } else {
                // Failures other than GenericError emit an empty error string.
                errorMessage.value = Event((response as? ResultWrapper.GenericError)?.error?.errorMessage ?: "")
            }
            // The flag is reset after either outcome, so another attempt can be made.
            inProgress.set(false)
        }
    }
}
