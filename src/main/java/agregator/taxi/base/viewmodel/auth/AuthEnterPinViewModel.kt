/*
 * Drives a PIN entry screen. enterDigit appends digits up to the expected length, and a property
 * callback on pin submits the PIN to the repository once it reaches that length. On success the
 * PIN is stored in protected prefs, temporary tokens and a session are built from the response
 * tokens, and a SessionInput is emitted. On failure the PIN is cleared and either a rate-limit or
 * a generic error event is emitted. Recovery runs under the recovering flag, and the loading and
 * recovering checks keep verification and recovery from overlapping. The callback is registered in
 * init and removed in onCleared.
 */
package agregator.taxi.base.viewmodel.auth

import agregator.bank.taxi.domain.Event
import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.model.SessionInput
import agregator.taxi.base.data.model.TempTokensParam
import agregator.taxi.base.data.prefs.ProtectedPrefs
import agregator.taxi.base.data.service.model.PinRecoverResponse
import agregator.taxi.base.data.service.repository.SignInRepository
import agregator.taxi.base.domain.CreateSessionUseCase
import agregator.taxi.base.domain.CreateTempTokensUseCase
import agregator.taxi.base.view.ui.fragment.auth.AuthEnterPinFragmentArgs

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class AuthEnterPinViewModel(
    state: SavedStateHandle,
    val repository: SignInRepository,
    val createSessionUseCase: CreateSessionUseCase,
    val createTempTokensUseCase: CreateTempTokensUseCase,
    val protectedPrefs: ProtectedPrefs,
    val analytics: Analytics
) : ViewModel() {

    val args = AuthEnterPinFragmentArgs.fromSavedStateHandle(state)

    /**
     * Falls back to 4 when digitsCount is null; the callback and enterDigit repeat this fallback,
     * so changing it means changing all three places.
     */
    val pinLength = MutableLiveData<Int>(args.input.digitsCount ?: 4)

    val pin = ObservableField("")

    val loading = ObservableBoolean()
    val recovering = ObservableBoolean()
    val rateLimited = ObservableBoolean()
    val errorEvent = MutableLiveData<Event<String>>()
    val rateLimitEvent = MutableLiveData<Event<String>>()
    val successEvent = MutableLiveData<Event<SessionInput>>()
    val recoverEvent = MutableLiveData<Event<PinRecoverResponse>>()

    /**
     * Runs on every set of pin. Only a value whose trimmed length equals the expected count, with
     * no verification or recovery running, starts a request.
     */
    val passwordObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(observable: Observable?, i: Int) {
            val pinStr = pin.get()?.trim().orEmpty()
            val len = args.input.digitsCount ?: 4
            if (pinStr.length == len) {
                if (!loading.get() && !recovering.get()) {
                    loading.set(true)
                    // The PIN is captured before launch, so the string that is sent is the same
                    // one later saved to prefs.
                    val pinTemp = pin.get()?.trim().orEmpty()
                    viewModelScope.launch {
                        when (val wrapper = repository.verifyPin(
                            args.authInput.phone,
                            args.authInput.serverId,
                            args.authInput.taxisId,
                            pinTemp,
                            args.input.pinKey.orEmpty()
                        )) {
                            is ResultWrapper.Success -> {
                                analytics.logEvent("auth_pin_entered", null)
                                val response = wrapper.value
                                val sessionInput = SessionInput(
                                    phone = args.authInput.phone,
                                    serverUrl = args.authInput.serverUrl,
                                    token = response.token,
                                    refreshToken = response.refreshToken,
                                    serverId = args.authInput.serverId.toInt(),
                                    taxisId = args.authInput.taxisId,
                                    email = args.input.isEmail,
                                    country = args.authInput.country
                                )
                                protectedPrefs.pinCode = pinTemp
                                // Temporary tokens are created before the session, and both flows
                                // are collected to completion before success is emitted.
                                createTempTokensUseCase(TempTokensParam(response.token, response.refreshToken,args.authInput.country)).collect {}
                                createSessionUseCase(sessionInput).collect {}
                                successEvent.setValue(Event(sessionInput))
                            }
                            else -> {
                                analytics.logEvent("auth_pin_enter_error", null)
                                val genericError = wrapper as? ResultWrapper.GenericError
                                // HTTP 429: too many attempts
                                val limited = genericError?.code == 429
                                // Only a failed verification sets this flag, so after a 429 it
                                // stays true until another failure with a different code.
                                rateLimited.set(limited)
                                val msg = genericError?.error?.errorMessage.orEmpty()
                                if (limited) rateLimitEvent.setValue(Event(msg)) else errorEvent.setValue(Event(msg))
                                // Clearing fires the callback again, but with a positive expected
                                // length an empty PIN does not trigger a request.
                                pin.set("")
                            }
                        }
                        loading.set(false)
                    }
                }
            }
        }
    }

    init {
        pin.addOnPropertyChangedCallback(passwordObserver)
    }

    override fun onCleared() {
        pin.removeOnPropertyChangedCallback(passwordObserver)
    }

    fun enterDigit(dig: Int) {
        val pinStr = pin.get()?.trim().orEmpty()
        val max = args.input.digitsCount ?: 4
        // Digits are dropped during recovery. During verification the PIN is already full, so the
        // length check blocks further input.
        if (recovering.get()) return
        // Appends the digit's decimal text; e.g. "12" with dig 3 becomes "123".
        if (pinStr.length < max) pin.set(pinStr + dig)
    }

    fun onForgotPinClicked() {
        // Does not start while a verification or another recovery is pending.
        if (recovering.get() || loading.get()) return
        recovering.set(true)
        analytics.logEvent("auth_pin_enter_recover_click", null)
        viewModelScope.launch {
            when (val wrapper = repository.recoverPin(
                args.authInput.serverId, args.authInput.taxisId, args.authInput.phone, args.input.pinKey.orEmpty()
            )) {
                is ResultWrapper.Success -> {
                    recoverEvent.setValue(Event(wrapper.value))
                }
                else -> {
                    // A failure that is not a GenericError gives an empty message, and the PIN is
                    // cleared as after a failed verification.
                    errorEvent.setValue(Event((wrapper as? ResultWrapper.GenericError)?.error?.errorMessage ?: ""))
                    pin.set("")
                }
            }
            recovering.set(false)
        }
    }

    // The members below were called by the fragment and missing.
    fun onKeyClick(digit: Int) = enterDigit(digit)

    fun onDeleteClick() {
        // Drops the last character of the trimmed PIN; an empty PIN stays empty, and the shorter
        // value never reaches the submit length.
        pin.set(pin.get().orEmpty().trim().dropLast(1))
    }

    fun onForgotPinClick() = onForgotPinClicked()

    // Leaves for the phone check screen, the way the fragment does on a rate limit.
    fun onLogoutClick() {
        // Reuses the rate-limit channel with an empty message, without changing the rateLimited
        // flag.
        rateLimitEvent.value = Event("")
    }
}
