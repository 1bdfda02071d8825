/*
 * Submits an SMS sign-in code for the phone, server and taxis id from the navigation arguments,
 * and reports the outcome to the screen. codeInput, loading and errorMessage are data-binding
 * fields; authResult carries the token response in a one-shot Event, and errorEvent emits
 * messages. onSignInClicked checks for a blank code first, then in a coroutine checks the length,
 * calls the repository, logs analytics on success and clears the input. processAuthenticateRequest
 * writes the code and then calls it with no length limit.
 */
package agregator.taxi.base.viewmodel.auth

import agregator.taxi.base.R
import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.SingleLiveEvent
import agregator.bank.taxi.domain.Event
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.AuthTokenResponse
import agregator.taxi.base.data.service.repository.SignInRepository
import agregator.taxi.base.view.ui.fragment.auth.AuthSmsCodeFragmentArgs
import agregator.taxi.base.viewmodel.getStringFormatted
import agregator.taxi.base.viewmodel.getStringRes

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.time.Duration.Companion.seconds

class AuthSmsViewModel @Inject constructor(
    state: SavedStateHandle,
    application: Application,
    private val signInRepository: SignInRepository,
    private val analytics: Analytics,
): AndroidViewModel(application) {

    val args: AuthSmsCodeFragmentArgs = AuthSmsCodeFragmentArgs.fromSavedStateHandle(state)
    val codeInput: ObservableField<String> = ObservableField("")
    val loading: ObservableBoolean = ObservableBoolean()
    val errorMessage: ObservableField<String> = ObservableField("")
    val authResult = MutableLiveData<Event<AuthTokenResponse>>()
    val errorEvent = SingleLiveEvent<String>()

    fun onSignInClicked(digitsCount: Int) {
        // This value is read before the coroutine starts, so a tap while loading is true does
        // nothing.
        var isLoading = loading.get()
        val code = codeInput.get().orEmpty().trim()
        if(code.isBlank()) {
            // A blank code, such as "  " after trimming, sets the inline errorMessage rather than
            // errorEvent.
            errorMessage.set(getStringRes(R.string.empty_code_error))
        } else {
            if (!isLoading) {
                viewModelScope.launch {
                    val enteredCode = codeInput.get().orEmpty().trim()
                    // A digitsCount of zero or less turns the check off; with 4 and "123", the
                    // formatted error is emitted and no request is sent.
                    if (digitsCount > 0 && enteredCode.length < digitsCount) {
                        errorEvent.value = getStringFormatted(R.string.auth_code_length_error, digitsCount)
                    } else {
                        loading.set(true)
                        when (val result = signInRepository.signInWithCode(
                            code = enteredCode,
                            serverId = args.inputParams.serverId,
                            taxisId = args.inputParams.taxisId,
                            phone = args.inputParams.phone
                        )) {
                            is ResultWrapper.Success -> {
                                val response = result.value
                                // A Success can still carry a server-side error flag; its message,
                                // or an empty string, goes to errorEvent.
                                if (response.isError) {
                                    errorEvent.value = response.errorMessage ?: ""
                                } else {
                                    val data = response.data
                                    analytics.logEvent("sign_in", null)
                                    analytics.logEvent("sign_in_sms_code", null)
                                    authResult.value = Event(data)
                                    // loading stays true for one more second after authResult is
                                    // posted, and only then is the input cleared.
                                    delay(1.seconds)
                                }
                                // The input is cleared after both success and a server-reported
                                // error, but not after a GenericError or NetworkError.
                                codeInput.set("")
                            }

                            is ResultWrapper.GenericError -> errorEvent.value =
                                result.error?.errorMessage ?: ""

                            // An invalid token emits no message; only loading is reset.
                            ResultWrapper.TokenInvalidError -> { }
                            is ResultWrapper.NetworkError -> errorEvent.value =
                                ""
                        }
                        // This runs after every repository outcome, including the empty branch.
                        loading.set(false)
                    }
                }
            }
        }
    }

    // The submit button sends the typed code; its field already caps the length.
    fun processAuthenticateRequest(code: String) {
        // The field is set first because onSignInClicked reads the code from codeInput.
        codeInput.set(code)
        onSignInClicked(0)
    }
}
