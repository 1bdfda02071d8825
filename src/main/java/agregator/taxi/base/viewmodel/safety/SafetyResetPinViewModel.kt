/*
 * Runs the screen that sets a new PIN after recovery, where the user types the PIN twice on a
 * keypad. Digits are added to pinInput, and a callback on that field acts on each full-length
 * entry. The first entry is stored in firstPin and the second is compared with it. When they
 * match, repository.resetPin is called with the pinKey and recoverCode from the navigation args.
 * Success saves the PIN to protectedPrefs, while mismatches and failures emit an event and restart
 * from the first entry.
 */
package agregator.taxi.base.viewmodel.safety

import agregator.bank.taxi.domain.Event
import agregator.taxi.base.R
import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.prefs.ProtectedPrefs
import agregator.taxi.base.data.service.model.safety.SafetyResetPinBody
import agregator.taxi.base.data.service.repository.ProfileSafetyRepository
import agregator.taxi.base.view.ui.fragment.safety.SafetyResetPinFragmentArgs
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

import timber.log.Timber

class SafetyResetPinViewModel constructor(
    application: Application,
    private val state: SavedStateHandle,
    private val repository: ProfileSafetyRepository,
    private val protectedPrefs: ProtectedPrefs,
    private val analytics: Analytics,
) : AndroidViewModel(application) {

    // The fragment keeps its one-time warning flag here.
    val savedStateHandle: SavedStateHandle get() = state

    /**
     * Navigation args are read from the saved state. digitsCount sets the PIN length, and pinKey
     * and recoverCode go into the reset request.
     */
    private val args = SafetyResetPinFragmentArgs.fromSavedStateHandle(state)

    val pinLength = MutableLiveData<Int>(args.input.digitsCount)

    val pinInput = ObservableField("")
    val loading = ObservableBoolean()
    val hint = ObservableField("")

    /**
     * Stays true while the first of the two entries is awaited. The observer and the failure paths
     * set it back to true to restart.
     */
    private val firstPinEntry = AtomicBoolean(true)
    private var firstPin: String = ""

    val errorEvent = MutableLiveData<Event<String>>()
    val successEvent = MutableLiveData<Event<Unit>>()
    val conflictEvent = MutableLiveData<Event<String>>()

    private val passwordObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // The first complete entry is remembered; the second must match it before the PIN is sent.
            val isFirstPin = pinInput.get().orEmpty().trim().length == args.input.digitsCount
            if (isFirstPin) {
                // Only a full-length input reaches here, and compareAndSet turns the flag from
                // true to false just once per round. With digitsCount 4, typing "1234" stores it
                // and clears the field, and the next "1234" falls to the else branch.
                val isFirstTime = firstPinEntry.compareAndSet(true, false)
                if (isFirstTime) {
                    firstPin = pinInput.get().orEmpty().trim()
                    // Clearing the field fires this callback again with an empty string. That
                    // string is shorter than digitsCount, so only the hint changes, now to the
                    // confirm text.
                    pinInput.set("")
                } else {
                    if (pinInput.get().orEmpty().trim() == firstPin) {
                        // While a request is in flight, loading is true and a matching entry is
                        // not sent again.
                        val currentState = loading.get()
                        val isSecondPinAndLoginNotInProgress = pinInput.get().orEmpty().trim().length == args.input.digitsCount && !currentState
                        if (isSecondPinAndLoginNotInProgress) {
                            val phoneString = pinInput.get().orEmpty().trim()
                            loading.set(true)
                            viewModelScope.launch {
                                createPinByRecover(phoneString)
                                loading.set(false)
                            }
                        }
                    } else {
                        // On a mismatch the user sees the error and both entries are discarded.
                        errorEvent.value = Event(getStringRes(R.string.password_not_matches_error))
                        firstPinEntry.set(true)
                        pinInput.set("")
                        firstPin = ""
                    }
                }
            }

            // The hint follows the flag: the new-PIN hint is shown before the first entry and the
            // confirm hint after it.
            hint.set(if (firstPinEntry.get()) getStringRes(R.string.new_password_hint) else getStringRes(R.string.new_password_confirm_hint))
        }
    }

    init {
        pinInput.addOnPropertyChangedCallback(passwordObserver)

        hint.set(if (firstPinEntry.get()) getStringRes(R.string.new_password_hint) else getStringRes(R.string.new_password_confirm_hint))
    }

    // A keypad digit is appended to the PIN being typed;
    // the observer above takes it once it has the full length.
    fun onDigitClick(digit: Int) {
        val current = pinInput.get().orEmpty()
        // Digits beyond the PIN length are dropped, so with digitsCount 4 a fifth tap on "1234"
        // does nothing.
        if (current.length < args.input.digitsCount) pinInput.set(current + digit)
    }

    override fun onCleared() {
        // Detaches the callback so pinInput no longer calls into this cleared ViewModel.
        pinInput.removeOnPropertyChangedCallback(passwordObserver)
    }

    private suspend fun createPinByRecover(pin: String) {
        val result = repository.resetPin(
            SafetyResetPinBody(
                pinKey = args.input.pinKey,
                recoverCode = args.recoverCode,
                pin = pin,
            )
        )

        if (result is ResultWrapper.Success) {
            Timber.d("createPinByRecover success $result")
            successEvent.value = Event(Unit)
            protectedPrefs.pinCode = pin
        } else {
            Timber.d("createPinByRecover $result")
            val genericError = result as? ResultWrapper.GenericError
            val errorMessage = genericError?.error?.errorMessage.orEmpty()
            // A 409 code goes to conflictEvent. Every other failure, including a result that is
            // not a GenericError, goes to errorEvent, with an empty message when none is present.
            if (genericError?.code == 409) {
                conflictEvent.value = Event(errorMessage)
            } else {
                errorEvent.value = Event(errorMessage)
            }
            // After any failure, the entry starts over from the first PIN.
            firstPinEntry.set(true)
            pinInput.set("")
            firstPin = ""
        }
    }

    /**
     * Trims the current value before the length check, unlike onDigitClick, and otherwise appends
     * the same way.
     */
    fun appendDigit(s: Int) {
        val currentPin = pinInput.get().orEmpty().trim()
        if (currentPin.length < args.input.digitsCount) {
            val newPin = buildString {
                append(currentPin)
                append(s)
            }
            pinInput.set(newPin)
        }
    }

    companion object
}
