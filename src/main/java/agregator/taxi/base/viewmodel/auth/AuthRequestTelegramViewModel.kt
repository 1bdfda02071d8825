/*
 * Drives Telegram code sign-in: on creation it asks the server to send a code for the phone in the
 * navigation arguments, then submits the typed code. loadInfo sets codeLength and may start an
 * AuthRequestTelegramTimer, whose ticks write authTimer and timerFinished back here. That timer's
 * isActive flag then gates onSignInClicked. A data-binding callback on codeInput submits
 * automatically when the code reaches full length. Results reach the UI through contentState,
 * infoText, toastMessage, botAddEvent and signInResult.
 */
package agregator.taxi.base.viewmodel.auth

import agregator.taxi.base.R
import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.SingleLiveEvent
import agregator.taxi.base.data.model.AuthInputParams
import agregator.taxi.base.data.model.AuthTimer
import agregator.taxi.base.data.model.ContentState
import agregator.bank.taxi.domain.Event
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.AuthTokenResponse
import agregator.taxi.base.data.service.repository.SignInRepository
import agregator.taxi.base.view.ui.fragment.auth.AuthRequestTelegramFragmentArgs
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

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.time.Duration.Companion.seconds

class AuthRequestTelegramViewModel(state: SavedStateHandle, application: Application, val signInRepository: SignInRepository, val analytics: Analytics) :
        AndroidViewModel(application) {
    val args: AuthRequestTelegramFragmentArgs = AuthRequestTelegramFragmentArgs.fromSavedStateHandle(state)

    /**
     * Read from args again on each access. The !! throws if the navigation argument is null.
     */
    val inputParams: AuthInputParams get() = args.inputParams!!

    val codeLength = MutableLiveData(6) // 6 - по умолчанию

    /**
     * Starts as LOADING. loadInfo moves it to CONTENT or ERROR.
     */
    val contentState = MutableLiveData(ContentState.LOADING)

    /**
     * Only one timer is held. loadInfo cancels the old one before replacing it.
     */
    private var timer: AuthRequestTelegramTimer? = null

    /**
     * Set to true only by the timer's onFinish and never reset here, so ticks of any later timer
     * report isFirstTimerEnded as true.
     */
    var timerFinished = false

    val authTimer = MutableLiveData(AuthTimer())

    val isLoading = ObservableBoolean()

    val codeInput = ObservableField("")
    val codeError = ObservableField("")

    val signInResult = MutableLiveData<Event<AuthTokenResponse>>()

    /**
     * Set to true when a failed request names a bot. Nothing in this class clears it.
     */
    var botAddRequired = false

    val botAddEvent = MutableLiveData<Event<String>>()

    val toastMessage = SingleLiveEvent<String>()

    /**
     * Runs on every codeInput change, including the programmatic set("") calls below.
     */
    private val codeObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val codeInputString = codeInput.get() ?: ""
            val code = codeInputString.trim()
            val codeLength = codeLength.value ?: 6
            // Submits on its own only when the trimmed length exactly equals the limit read from
            // codeLength, or 6 when unset. Any other length waits for an explicit click.
            if (code.length == codeLength) {
                onSignInClicked()
            }
        }
    }

    val infoText = MutableLiveData<String>(getStringRes(R.string.auth_request_telegram_description))

    /**
     * The callback is registered before loadInfo runs.
     */
    init {
        codeInput.addOnPropertyChangedCallback(codeObserver)

        loadInfo()
    }

    /**
     * Unregistering drops the field's reference to this view model. Cancelling stops ticks from
     * writing into a cleared view model.
     */
    override fun onCleared() {
        codeInput.removeOnPropertyChangedCallback(codeObserver)
        timer?.cancel()
    }

    fun loadInfo() {
        viewModelScope.launch {
            // Cancelling first keeps a retry from leaving two timers writing authTimer at once.
            timer?.cancel()

            contentState.value = ContentState.LOADING

            analytics.logEvent("auth_telegram_request_start", null)

            // For these three phone numbers no request is sent. A 3,000,000 ms timer (50:00 on the
            // first tick) starts, and codeLength stays at its current value.
            val fakeNumbers = setOf("1000000001", "1000000002", "1000000003")
            if (fakeNumbers.contains(inputParams.phone)) {
                timer = AuthRequestTelegramTimer(this@AuthRequestTelegramViewModel, 3000 * 1000L)
                timer?.start()
                contentState.value = ContentState.CONTENT
                return@launch
            }

            val response = signInRepository.requestTelegram(inputParams.serverId, inputParams.taxisId, inputParams.phone)
            // Success needs both a Success wrapper and isError being false.
            if (response is ResultWrapper.Success && !response.value.isError) {
                val data = response.value.data
                // The server's passCount replaces the default of 6. It changes both the
                // auto-submit length and the minimum accepted in onSignInClicked.
                codeLength.value = data.passCount
                // If timerSeconds is zero or below, no new timer starts, and authTimer keeps
                // whatever it last held.
                if (data.timerSeconds > 0) {
                    timer = AuthRequestTelegramTimer(this@AuthRequestTelegramViewModel, data.timerSeconds * 1000L)
                    timer?.start()
                }

                analytics.logEvent("auth_telegram_request_success", null)

                contentState.value = ContentState.CONTENT
                codeInput.set("")
            } else {
                // A NetworkError, or a Success with isError, casts to null here. That gives no bot
                // event, leaves infoText unchanged, and still ends in ERROR.
                val error = response as? ResultWrapper.GenericError
                val botName = error?.error?.errorData?.telegramBotName ?: ""
                if (botName.isNotEmpty()) {
                    analytics.logEvent("auth_telegram_request_add_bot", null)
                    botAddEvent.value = Event(botName)
                    botAddRequired = true
                }
                val errorMessage = error?.error?.errorMessage ?: ""
                if (errorMessage.isNotBlank()) {
                    infoText.value = errorMessage
                }
                contentState.value = ContentState.ERROR
            }
        }
    }

    fun onSignInClicked() {
        val loading = isLoading.get()
        val codeInputString = codeInput.get() ?: ""

        // The blank check comes first, so an empty code shows the field error even while a request
        // is in flight.
        when {
            codeInputString.trim().isBlank() -> {
                codeError.set(getStringRes(R.string.field_empty))
            }

            loading -> {
                // Do nothing
            }

            else -> {
                viewModelScope.launch {
                    val code = (codeInput.get() ?: "").trim()
                    val codeLength = codeLength.value ?: 6
                    // Codes longer than the limit pass. With codeLength 6, "12345" fails and
                    // "1234567" passes. A limit of zero or below accepts any non-blank code.
                    val validCode = codeLength <= 0 || (code.length >= codeLength)
                    // таймер вообще не был создан или закончил работу
                    val timerUnable = authTimer.value?.isActive == false

                    when {
                        !validCode -> {
                            toastMessage.value = getStringFormatted(R.string.code_length_invalid, codeLength)
                            return@launch
                        }

                        // Blocks only when isActive is exactly false. A null authTimer value lets
                        // sign-in proceed.
                        timerUnable -> {
                            toastMessage.value = getStringRes(R.string.timeout_before_sign_in)
                            return@launch
                        }

                        else -> {
                            // isLoading is set before the suspending call, so clicks or
                            // auto-submits during the request fall into the loading branch.
                            isLoading.set(true)

                            val response = signInRepository.signIn(inputParams.serverId, inputParams.taxisId, inputParams.phone, code)

                            when (response) {
                                is ResultWrapper.NetworkError, is ResultWrapper.GenericError -> {
                                    // For NetworkError the cast yields null, so the toast receives
                                    // an empty string.
                                    val error = response as? ResultWrapper.GenericError
                                    val errorMessage = error?.error?.errorMessage ?: ""
                                    toastMessage.value = errorMessage
                                    codeInput.set("")
                                }

                                is ResultWrapper.Success -> {
                                    val result = response.value
                                    if (result.isError) {
                                        toastMessage.value = result.errorMessage ?: ""
                                    } else {
                                        val authToken = result.data
                                        analytics.logEvent("sign_in", null)
                                        analytics.logEvent("sign_in_telegram", null)
                                        signInResult.value = Event(authToken)
                                        // This keeps isLoading true for one more second after the
                                        // token is posted, which blocks a second submission in
                                        // that window.
                                        delay(1.seconds)
                                    }
                                    codeInput.set("")
                                }

                                is ResultWrapper.TokenInvalidError -> {

                                }
                            }

                            // Reached after every response branch, including TokenInvalidError,
                            // which otherwise leaves the input and toast untouched.
                            isLoading.set(false)
                        }
                    }
                }
            }
        }
    }

    companion object
}
