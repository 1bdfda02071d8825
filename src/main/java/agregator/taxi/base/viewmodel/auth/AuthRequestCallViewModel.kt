/*
 * Runs the code-entry step of a phone-call sign-in. On creation it asks the repository for a call,
 * applies the returned digit count and countdown, and moves contentState from LOADING to CONTENT
 * or ERROR. Typing into codeInput submits as soon as the trimmed text reaches the digit count, and
 * confirm submits on demand. Sign-in is blocked once the countdown has ended and while inProgress
 * is set. A success publishes the token through tokenEvent, and failures go out as one-shot
 * messages.
 */
package agregator.taxi.base.viewmodel.auth

import agregator.taxi.base.R
import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.SingleLiveEvent
import agregator.taxi.base.data.model.AuthInputParams
import agregator.taxi.base.data.model.AuthTimer
import agregator.taxi.base.data.model.CallRequestConfig
import agregator.taxi.base.data.model.ContentState
import agregator.bank.taxi.domain.Event
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.AuthTokenResponse
import agregator.taxi.base.data.service.repository.SignInRepository
import agregator.taxi.base.view.ui.fragment.auth.AuthRequestCallFragmentArgs
import agregator.taxi.base.viewmodel.getStringFormatted
import agregator.taxi.base.viewmodel.getStringRes

import android.app.Application

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AuthRequestCallViewModel(
    state: SavedStateHandle,
    application: Application,
    val signInRepository: SignInRepository,
    val analytics: Analytics
) : AndroidViewModel(application) {

    val args = AuthRequestCallFragmentArgs.fromSavedStateHandle(state)
    /**
     * Defaults to six digits until a successful call request replaces it with the server's
     * passCount.
     */
    val requestConfig = MutableLiveData(CallRequestConfig(6, false))
    val contentState = MutableLiveData(ContentState.LOADING)
    val authTimer = MutableLiveData(AuthTimer())
    val inProgress = ObservableBoolean()
    val codeInput = ObservableField<String>("")
    val errorMessage = ObservableField<String>("")

    val tokenEvent = MutableLiveData<Event<AuthTokenResponse>>()
    val messageEvent = SingleLiveEvent<String>()
    /**
     * Auto-submits only when the trimmed length equals the digit count exactly, so longer input
     * does not trigger it. Resets to an empty string also fire this callback, but they match only
     * when the count is 0.
     */
    val passwordObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            with(codeInput.get().orEmpty().trim()) {
                if (length == (requestConfig.value?.passwordDigitsCount ?: 6)) {
                    onSignInClicked()
                }
            }
        }
    }

    /**
     * Throws if the navigation arguments carry no inputParams; every request below reads phone,
     * serverId and taxisId from it.
     */
    val inputParams: AuthInputParams
        get() = args.inputParams!!

    var timer: AuthCallTimer? = null
    /**
     * Set to true by AuthCallTimer.onFinish and copied into the finished flag of each tick's
     * AuthTimer.
     */
    var timerFinished = false

    val hintText = MutableLiveData(getStringRes(R.string.enter_authorization_code))

    init {
        // Registered here and removed in onCleared, so the callback does not keep firing after the
        // view model is cleared.
        codeInput.addOnPropertyChangedCallback(passwordObserver)
        loadInfo()
    }

    override fun onCleared() {
        codeInput.removeOnPropertyChangedCallback(passwordObserver)
        timer?.cancel()
    }

    fun loadInfo() {
        viewModelScope.launch {
            // Cancels any running countdown first, so a retry never leaves two timers writing into
            // authTimer.
            timer?.cancel()
            contentState.value = ContentState.LOADING
            // Test numbers skip the call request and only start a long timer
            if (setOf("1000000001", "1000000002", "1000000003").contains(inputParams.phone)) {
                // 3000 seconds is 3,000,000 ms, about 50 minutes.
                val millis = (3000L).seconds.inWholeMilliseconds
                timer = AuthCallTimer(this@AuthRequestCallViewModel, millis).also { it.start() }
                contentState.value = ContentState.CONTENT
                return@launch
            }
            val response =
                signInRepository.requestCall(inputParams.phone, inputParams.serverId, inputParams.taxisId)
            if (response is ResultWrapper.Success) {
                requestConfig.value =
                    CallRequestConfig(response.value.passCount, response.value.isVoiceCall)
                // A timerSeconds of 0 or less starts no timer; 90 seconds becomes 90000 ms.
                if (response.value.timerSeconds > 0) {
                    val millis = response.value.timerSeconds * 1000L
                    timer = AuthCallTimer(this@AuthRequestCallViewModel, millis).also { it.start() }
                }
                contentState.value = ContentState.CONTENT
                codeInput.set("")
            } else {
                val errorMsg = (response as? ResultWrapper.GenericError)?.error?.errorMessage
                // A missing or blank server message keeps the current hint text.
                if (errorMsg.isNullOrBlank().not()) {
                    hintText.value = errorMsg
                }
                contentState.value = ContentState.ERROR
            }
        }
    }

    // The submit button sends the typed code.
    fun confirm(code: String) {
        codeInput.set(code)
        onSignInClicked()
    }

    fun onSignInClicked() {
        val loading = inProgress.get()
        val enteredCode = codeInput.get().orEmpty().trim()

        // A blank code shows the inline error even while a request is running; otherwise a running
        // request turns this call into a no-op.
        if (enteredCode.isNullOrBlank()) {
            errorMessage.set(getStringRes(R.string.all_enter_code))
        } else if (loading) {
            return
        } else viewModelScope.launch {

            val code = codeInput.get().orEmpty().trim()
            val digitsCount = requestConfig.value?.passwordDigitsCount ?: 6
            // A count of 0 or less turns off the length check. For example, with 4 digits
            // required, a 3-digit code only emits the digits message and sends nothing.
            val countInvalid = digitsCount > 0 && code.length < digitsCount

            if (countInvalid) messageEvent.value =
                getStringFormatted(R.string.all_num_digit_code_req, digitsCount)
            else if (authTimer.value?.isActive == false)
                messageEvent.value = getStringRes(R.string.request_code_again)
            else {
                // Set only after the checks pass, so the early messages never leave the flag
                // stuck; it is cleared below for every response kind.
                inProgress.set(true)
                val response = signInRepository.signIn(
                    inputParams.serverId,
                    inputParams.taxisId,
                    inputParams.phone,
                    code
                )
                when (response) {
                    // Emits no message and keeps the typed code; only the progress flag is reset.
                    ResultWrapper.TokenInvalidError -> {
                    }

                    is ResultWrapper.NetworkError,
                    is ResultWrapper.GenericError -> {
                        val errorMsg =
                            (response as? ResultWrapper.GenericError)?.error?.errorMessage
                        // A network error carries no message, so an empty string is emitted.
                        messageEvent.value = errorMsg.orEmpty()
                        this@AuthRequestCallViewModel.codeInput.set("")
                    }

                    is ResultWrapper.Success -> {
                        if (response.value.isError) {
                            messageEvent.value = response.value.errorMessage.orEmpty()
                        } else {
                            // The payload of a non-error success is cast to AuthTokenResponse; any
                            // other type throws here.
                            val data = response.value.data as AuthTokenResponse
                            analytics.logEvent("sign_in", null)
                            analytics.logEvent("sign_in_call", null)
                            tokenEvent.value = Event(data)
                            // Keeps inProgress true for one more second after the token is
                            // published, and further sign-in calls return early during that time.
                            delay(1.seconds)
                        }
                        this@AuthRequestCallViewModel.codeInput.set("")
                    }
                }
                inProgress.set(false)
            }
        }
    }

    companion object
}
