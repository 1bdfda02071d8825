/*
 * Drives the email confirmation step of profile safety. It checks the user's code against the
 * digit count in the navigation arguments, then sends it to the repository inside viewModelScope.
 * It reports the outcome through one-shot success and error events. isLoading blocks repeat
 * submissions until the request returns.
 */
package agregator.taxi.base.viewmodel.safety

import agregator.bank.taxi.domain.Event
import agregator.taxi.base.R
import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.repository.ProfileSafetyRepository
import agregator.taxi.base.view.ui.fragment.safety.SafetyEmailConfirmFragmentArgs
import agregator.taxi.base.viewmodel.getStringRes

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class SafetyEmailConfirmViewModel(
    application: Application, state: SavedStateHandle,
    val repository: ProfileSafetyRepository,
    val analytics: Analytics,
) : AndroidViewModel(application) {

    val isLoading = ObservableBoolean()

    val email = ObservableField("")
    val code = ObservableField("")
    val errorMessage = ObservableField("")

    val args = SafetyEmailConfirmFragmentArgs.fromSavedStateHandle(state)

    val errorEvent = MutableLiveData<Event<String>>()
    val successEvent = MutableLiveData<Event<Unit>>()

    init {
        email.set(args.emailInput.message)
    }

    fun onConfirmButtonClicked() {
        // Ignores taps while a confirmation is in flight, because isLoading is cleared only after
        // the coroutine below finishes.
        if (isLoading.get()) {
            return
        }

        val enteredCode = code.get().orEmpty().trim()
        val requiredDigits = args.emailInput.digitsCount

        // проверка что код введен верно
        if (requiredDigits <= 0 || enteredCode.length != requiredDigits || enteredCode.isBlank()) {
            // For example, with digitsCount 4, an entry of " 1234 " trims to "1234" and passes,
            // while "123" or a zero digit count ends here with the inline error and no request.
            errorMessage.set(getStringRes(R.string.error_invalid_sms_code))
            return
        }

        isLoading.set(true)
        analytics.logEvent("profile_safety_add_email_confirm_click", null)

        viewModelScope.launch {
            // The whole emailInput from the arguments goes to the repository along with the code.
            val result = repository.confirmEmail(code.get().orEmpty().trim(), args.emailInput)
            when (result) {
                is ResultWrapper.Success -> {
                    analytics.logEvent("profile_safety_add_email_confirmed", null)
                    successEvent.value = Event(Unit)
                }
                else -> {
                    analytics.logEvent("profile_safety_add_email_confirm_error", null)
                    // Any non-success result that is not a GenericError, or one with no error,
                    // gives an empty message.
                    val error = result.let { it as? ResultWrapper.GenericError }?.error
                    errorEvent.value = Event(error?.errorMessage ?: "")
                }
            }
            // Runs after either branch, so the button unlocks whatever the outcome.
            isLoading.set(false)
        }
    }
}
