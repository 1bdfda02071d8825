/*
 * Runs a two-step PIN creation screen. Digits typed through appendDigit or enterDigit grow the pin
 * field, and a property callback on that field acts once the pin reaches getMaxPinLength. The
 * first full entry is stored and the field is cleared for confirmation. A matching second entry
 * launches a coroutine that either creates a PIN for a new login or verifies a reset, chosen by
 * whether the navigation args carry recover info. Results reach the view as one-shot Event values
 * in LiveData, and every failure path resets isFirstEntry, firstPin and pin so the user starts
 * again from the first entry.
 */
package agregator.taxi.base.viewmodel.auth

import agregator.bank.taxi.domain.Event
import agregator.taxi.base.R
import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.model.RecoverType
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.model.SessionInput
import agregator.taxi.base.data.model.TempTokensParam
import agregator.taxi.base.data.prefs.ProtectedPrefs
import agregator.taxi.base.data.service.model.ResetVerifyPinBody
import agregator.taxi.base.data.service.repository.SignInRepository
import agregator.taxi.base.domain.CreateSessionUseCase
import agregator.taxi.base.domain.CreateTempTokensUseCase
import agregator.taxi.base.view.ui.fragment.auth.AuthCreatePinFragmentArgs
import agregator.taxi.base.viewmodel.getStringRes

import android.app.Application

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.launch

class AuthCreatePinViewModel(
    application: Application,
    val savedStateHandle: SavedStateHandle,
    private val repository: SignInRepository,
    private val createSessionUseCase: CreateSessionUseCase,
    private val createTempTokensUseCase: CreateTempTokensUseCase,
    private val protectedPrefs: ProtectedPrefs,
    private val analytics: Analytics
): AndroidViewModel(application) {

    /**
     * Navigation arguments restored from the SavedStateHandle; input, authInput and recoverInfo
     * feed both request paths.
     */
    val args = AuthCreatePinFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Read once at construction and never updated afterwards.
     */
    val pinLength = MutableLiveData(getMaxPinLength())
    val pin   = ObservableField("")
    val isLoading =  ObservableBoolean()
    val hint      = ObservableField("")
    /**
     * True while the first entry is awaited. compareAndSet in the callback flips it to false
     * exactly once per round, so only one full entry becomes firstPin.
     */
    private val isFirstEntry = AtomicBoolean(true)
    private var firstPin = ""

    val errorMessage     = MutableLiveData<Event<String>>()
    val conflictError    = MutableLiveData<Event<String>>()
    val sessionCreated   = MutableLiveData<Event<SessionInput>>()
    val pinReset = MutableLiveData<Event<Unit>>()

    /**
     * Runs on every pin change, including the pin.set("") calls made inside it. Those nested calls
     * see an empty pin, skip the length branch and only refresh the hint. For example, with max 4,
     * "1234" is stored and cleared, and the hint switches to confirm. A following "1243" posts the
     * mismatch error and returns the hint to create.
     */
    private val passwordObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val current = pin.get().orEmpty().trim()
            val max     = getMaxPinLength()
            if (current.length == max) {
                if (isFirstEntry.compareAndSet(true, false)) {
                    // первый ввод
                    firstPin = current
                    pin.set("")
                } else {
                    // второй ввод — проверяем
                    if (current == firstPin) {
                        // Skips the launch while a request is already running, and rechecks the
                        // length before reading the pin again.
                        if (!isLoading.get() && pin.get().orEmpty().trim().length == getMaxPinLength()) {
                            val curr = pin.get().orEmpty().trim()
                            isLoading.set(true)
                            viewModelScope.launch {
                                if (args.recoverInfo == null) {
                                    createPinByAbsence(curr)
                                } else {
                                    createPinByRecover(curr)
                                }
                                // Cleared after either branch returns. On success the pin field is
                                // left as entered.
                                isLoading.set(false)
                            }
                        }
                    } else {
                        errorMessage.value = Event(getStringRes(R.string.auth_pin_mismatch))
                        isFirstEntry.set(true)
                        pin.set("")
                        firstPin = ""
                    }
                }
            }
            // обновляем подсказку под новые состояния
            if (isFirstEntry.get()) {
                // Reached on every callback, so the hint follows isFirstEntry even after the pin
                // is cleared.
                hint.set(getStringRes(R.string.auth_create_pin))
            } else {
                hint.set(getStringRes(R.string.auth_confirm_pin))
            }
        }
    }

    init {
        // первоначальный hint
        if (isFirstEntry.get()) {
            hint.set(getStringRes(R.string.auth_create_pin))
        } else {
            hint.set(getStringRes(R.string.auth_confirm_pin))
        }
        // The callback is registered after the initial values are set, so the empty starting
        // pin never triggers it.
        pin.addOnPropertyChangedCallback(passwordObserver)
    }

    private suspend fun createPinByAbsence(
        currentPin: String
    ) {
        // A missing temporary token is sent as an empty string.
        val temporaryToken = args.input.temporaryToken.orEmpty()
        val result = repository.createPin(
            phone = args.authInput.phone,
            token = temporaryToken,
            pin = currentPin
        )

        when (result) {
            is ResultWrapper.Success -> {
                val created = result.value
                val input = SessionInput(
                    phone        = args.authInput.phone,
                    serverUrl    = args.authInput.serverUrl,
                    taxisId      = args.authInput.taxisId,
                    serverId     = args.authInput.serverId.toInt(),
                    token        = created.token,
                    refreshToken = created.refreshToken,
                    email        = args.input.isEmail,
                    country = args.authInput.country,
                )

                // сохраняем PIN локально
                protectedPrefs.pinCode = currentPin

                // создаём временные токены
                createTempTokensUseCase.invoke(
                    TempTokensParam(
                        accessToken = created.token,
                        refreshToken = created.refreshToken,
                        phoneCountry = args.authInput.country
                    )
                ).collect { /* no-op */ }

                // создаём сессию
                createSessionUseCase.invoke(input).collect { /* no-op */ }

                // Reached only after both use-case flows complete, because collect suspends until
                // each flow ends. The PIN is therefore saved and the session exists before
                // sessionCreated is posted.
                analytics.logEvent("auth_pin_created", null)

                sessionCreated.value = Event(input)
            }

            is ResultWrapper.GenericError -> {
                // A null error or a null message becomes an empty message.
                val msg = result.error?.errorMessage ?: ""
                errorMessage.value = Event(msg)
                isFirstEntry.set(true)
                pin.set("")
                firstPin = ""
            }

            else -> {
                // Any result that is neither success nor GenericError posts an empty message and
                // restarts entry.
                errorMessage.value = Event("")
                isFirstEntry.set(true)
                pin.set("")
                firstPin = ""
            }
        }
    }

    private suspend fun createPinByRecover(
        currentPin: String
    ) {
        // A missing pinKey or recoverCode is sent as an empty string. Unlike the creation path,
        // serverId is passed without conversion.
        val payload = ResetVerifyPinBody(
            phone             = args.authInput.phone,
            taxiId            = args.authInput.taxisId,
            serverId          = args.authInput.serverId,
            pinKey            = args.input.pinKey.orEmpty(),
            resetCode         = args.recoverInfo?.recoverCode.orEmpty(),
            pin               = currentPin
        )

        when (val result = repository.resetVerifyPin(payload)) {
            is ResultWrapper.Success -> {
                analytics.logEvent("auth_pin_reset", null)
                // The generic reset event is always logged on success; a channel-specific event is
                // added only for CALL or EMAIL.
                when (args.recoverInfo?.recoverType) {
                    RecoverType.CALL -> analytics.logEvent("auth_pin_reset_call", null)
                    RecoverType.EMAIL -> analytics.logEvent("auth_pin_reset_email", null)
                    else -> {}
                }

                pinReset.value = Event(Unit)

            }

            is ResultWrapper.GenericError -> {
                when (args.recoverInfo?.recoverType) {
                    RecoverType.CALL -> analytics.logEvent("auth_pin_reset_error_call", null)
                    RecoverType.EMAIL -> analytics.logEvent("auth_pin_reset_error_email", null)
                    else -> {}
                }
                val msg = result.error?.errorMessage ?: ""
                // A 409 status goes to conflictError instead of errorMessage. Both carry the same
                // message text.
                if (result.code == 409) {
                    conflictError.value = Event(msg)
                } else {
                    errorMessage.value = Event(msg)
                }
                isFirstEntry.set(true)
                pin.set("")
                firstPin = ""
            }

            else -> {
                // Failures that are not GenericError log the same per-channel error events as
                // GenericError, but post an empty message.
                when (args.recoverInfo?.recoverType) {
                    RecoverType.CALL -> analytics.logEvent("auth_pin_reset_error_call", null)
                    RecoverType.EMAIL -> analytics.logEvent("auth_pin_reset_error_email", null)
                    else -> {}
                }
                errorMessage.value = Event("")
                isFirstEntry.set(true)
                pin.set("")
                firstPin = ""
            }
        }
    }


    /**
     * Removing the callback stops later pin changes from launching work on a cleared model.
     */
    override fun onCleared() {
        // отписываем observable коллбэк
        pin.removeOnPropertyChangedCallback(passwordObserver)
        super.onCleared()
    }
    /**
     * Falls back to 4 digits when digitsCount is null.
     */
    fun getMaxPinLength(): Int {
        val digits = args.input.digitsCount
        val size = digits ?: 4
        return size
    }

    /**
     * Appends the digit only while the trimmed pin is shorter than the target, so extra taps at
     * full length are ignored. With max 4, "123" plus 5 gives "1235", which fires the callback's
     * full-length branch.
     */
    fun appendDigit(d: Int) {
        val curr = pin.get().orEmpty().trim()
        val max = getMaxPinLength()
        // только если длина ещё меньше цели
        if (curr.length < max) {
            pin.set(curr + d)
        }
    }

    companion object


    // The keypad's click listener enters digits through it.
    fun enterDigit(digit: Int) {
        // Uses the same rule as appendDigit: trims the pin, then appends only below the target
        // length.
        val current = pin.get().orEmpty().trim()
        if (current.length < getMaxPinLength()) {
            pin.set(current + digit)
        }
    }
}
