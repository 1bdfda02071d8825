/*
 * Checks an email confirmation code against the digit count in the navigation arguments, then
 * sends it to the sign-in repository. On success it creates a session and signals success; on
 * failure it publishes the server's error message. The email and arguments are read once from the
 * saved state. Data-binding observables carry the code, email, loading flag and error text to the
 * view, while one-shot Event LiveData carry the outcome. The loading flag blocks repeated taps
 * until the request ends.
 */
package agregator.taxi.base.viewmodel.auth

import agregator.bank.taxi.domain.Event
import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.repository.SignInRepository
import agregator.taxi.base.domain.CreateSessionUseCase
import agregator.taxi.base.view.ui.fragment.auth.AuthEmailConfirmFragmentArgs
import agregator.taxi.base.viewmodel.getStringRes

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class AuthEmailConfirmViewModel(
    application: Application,
    state: SavedStateHandle,
    val repository: SignInRepository,
    val createSessionUseCase: CreateSessionUseCase,
    val analytics: Analytics
) : AndroidViewModel(application) {

    val loading = ObservableBoolean()
    val email = ObservableField("")
    val code = ObservableField("")
    val error = ObservableField("")

    val args: AuthEmailConfirmFragmentArgs
    val errorEvent = MutableLiveData<Event<String>>()
    val successEvent = MutableLiveData<Event<Unit>>()

    init {
        args = AuthEmailConfirmFragmentArgs.fromSavedStateHandle(state)
        email.set(args.emailInput.email)
    }

    fun onConfirmButtonClicked() {
        // Taps are ignored while a request runs, because loading is cleared only at the end of the
        // coroutine.
        if (loading.get()) return
        val confirmCode = code.get()?.trim().orEmpty()
        val digits = args.emailInput.digitsCount
        // Rejects a zero or negative expected count and any trimmed length that differs from it;
        // e.g. with digitsCount 6, " 12345 " trims to 5 characters and fails.
        if (digits <= 0 || confirmCode.length != digits || confirmCode.isBlank()) {
            // string resource with the code input hint
            error.set(getStringRes(2131952610))
            return
        }
        loading.set(true)
        analytics.logEvent("auth_add_email_confirm_click", null)
        viewModelScope.launch {
            val confirmCodeClean = code.get()?.trim().orEmpty()
            when (val wrapper = repository.confirmEmail(args.input.phone, args.input.token, confirmCodeClean, args.emailInput)) {
                is ResultWrapper.Success -> {
                    // The session flow is collected to completion before success is logged and
                    // signalled, so the screen moves on only after the session exists.
                    createSessionUseCase(args.input).collect {}
                    analytics.logEvent("auth_add_email_confirmed", null)
                    successEvent.setValue(Event(Unit))
                }
                else -> {
                    analytics.logEvent("auth_add_email_confirm_error", null)
                    // A failure that is not a GenericError produces an event with an empty
                    // message.
                    errorEvent.setValue(Event((wrapper as? ResultWrapper.GenericError)?.error?.errorMessage ?: ""))
                }
            }
            loading.set(false)
        }
    }

}
