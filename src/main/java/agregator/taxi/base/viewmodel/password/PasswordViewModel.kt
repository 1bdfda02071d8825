/*
 * Drives a PIN unlock screen: digits added through appendDigit build up in pinInput, and a
 * data-binding callback submits the PIN to the repository once its length matches the stored code.
 * Success, ordinary errors and exit are posted as one-shot Event values in LiveData, while the
 * loading flag blocks overlapping checks. On creation it checks biometric support and can request
 * a biometric prompt.
 */
package agregator.taxi.base.viewmodel.password

import agregator.bank.taxi.data.prefs.NewMessageHolder
import agregator.bank.taxi.domain.Event
import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.db.SessionManager
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.prefs.ProtectedPrefs
import agregator.taxi.base.data.service.repository.PasswordRepository
import agregator.taxi.base.viewmodel.applicationOf

import android.app.Application

import androidx.biometric.BiometricManager
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.launch

class PasswordViewModel(
    application: Application,
    stateHandle: SavedStateHandle,
    private val repository: PasswordRepository,
    val analytics: Analytics,
    val flags: Int,
    newMessageHolder: NewMessageHolder,
    val protectedPrefs: ProtectedPrefs,
    private val sessionManager: SessionManager
) : AndroidViewModel(application) {

    private val biometricManager by lazy { BiometricManager.from(applicationOf(this)) }

    /**
     * Captured once at construction, whereas the observer and appendDigit reread the stored code
     * length on every call.
     */
    val pinLength = MutableLiveData(protectedPrefs.pinCode.length)

    val pinInput = ObservableField("")

    val loading = ObservableBoolean()
    private val exitInProgress = AtomicBoolean(false)

    val biometricAvailable = ObservableBoolean()

    val errorEvent = MutableLiveData<Event<String>>()

    val biometricRequest = MutableLiveData<Event<Unit>>()

    val pinSuccessEvent = MutableLiveData<Event<Unit>>()
    val exitEvent = MutableLiveData<Event<Unit>>()

    private val pinObserver = object : Observable.OnPropertyChangedCallback() {
        // Runs on every pinInput change, including the reset after a failure. With a 4-digit
        // stored code, the fourth appended digit submits the PIN, and resetting to an empty string
        // does not.
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val currentPinValue = pinInput.get().orEmpty().trim()
            val pinLength = protectedPrefs.pinCode.length
            if (currentPinValue.length == pinLength) {
                verifyPin(currentPinValue)
            }
        }
    }

    init {
        pinInput.addOnPropertyChangedCallback(pinObserver)
        // Biometry is offered only when the device can authenticate and the saved-fingerprint flag
        // is set, and in that case a prompt request is posted immediately.
        val isBiometryAvailable =
            biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS &&
                    protectedPrefs.fingerprintSaved
        biometricAvailable.set(isBiometryAvailable)
        if (isBiometryAvailable) {
            biometricRequest.value = Event(Unit)
        }
        newMessageHolder._lastMessageId = -1L
    }

    override fun onCleared() {
        pinInput.removeOnPropertyChangedCallback(pinObserver)
    }

    fun appendDigit(digit: Int) {
        val currentPinValue = pinInput.get().orEmpty().trim()
        val pinLength = protectedPrefs.pinCode.length
        // Extra digits are ignored, so the input cannot grow past the length the observer waits
        // for.
        if (currentPinValue.length < pinLength) {
            pinInput.set(currentPinValue + digit)
        }
    }

    fun confirmExit() {
        // Only the first caller gets through until the launched coroutine clears the flag, after
        // the repository call and the exit event.
        if (exitInProgress.compareAndSet(false, true)) {
            viewModelScope.launch {
                repository.loadPasswordStatus()
                analytics.logEvent("session_pin_exit", null)
                exitEvent.value = Event(Unit)
                exitInProgress.set(false)
            }
        }
    }

    fun verifyPin(pin: String) {
        // The flag is set synchronously before launching, so a second submission made while a
        // request runs returns at once.
        if (loading.get()) return
        loading.set(true)
        viewModelScope.launch {
            val result = repository.updateToken(pin)
            if (result is ResultWrapper.Success) {
                analytics.logEvent("session_pin_entered", null)
                pinSuccessEvent.value = Event(Unit)
            } else {
                analytics.logEvent("session_pin_error", null)

                val errorMessage =
                    (result as? ResultWrapper.GenericError)?.error?.errorMessage ?: ""

                // Only a 401 whose message is exactly wrong_token_data or token_expired counts as
                // critical; any other 401 goes to errorEvent instead.
                val isCriticalError =
                    (result as? ResultWrapper.GenericError)?.code == 401 &&
                            (errorMessage == "wrong_token_data" || errorMessage == "token_expired")

                val isTooManyAttempts = (result as? ResultWrapper.GenericError)?.code == 429

                // An invalid token or too many attempts ends the session instead of showing an error
                if (isCriticalError || isTooManyAttempts) {
                    repository.loadPasswordStatus()
                    exitEvent.value = Event(Unit)
                } else {
                    errorEvent.value = Event(errorMessage)
                }
                // Cleared after every failure so a new attempt starts empty; a successful PIN
                // stays in the field.
                pinInput.set("")
            }
            // Reset after both branches, so verification is possible again once the request has
            // finished.
            loading.set(false)
        }
    }
}
