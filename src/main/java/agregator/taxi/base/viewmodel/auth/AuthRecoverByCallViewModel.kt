/*
 * Handles entering the code for recovery by call, with the expected code length taken from the
 * recovery response in the navigation arguments. An observer on pinInput submits as soon as the
 * trimmed input has exactly that length, and callRecover submits on demand. checkAndSubmit shows a
 * generic error when the typed text is too short; otherwise it logs analytics, posts pinSubmitted
 * and clears the field. The observer is added in init and removed in onCleared.
 */
package agregator.taxi.base.viewmodel.auth

import agregator.bank.taxi.domain.Event
import agregator.taxi.base.R
import agregator.taxi.base.common.Analytics
import agregator.taxi.base.view.ui.fragment.auth.AuthRecoverByCallFragmentArgs
import agregator.taxi.base.viewmodel.getStringRes

import android.app.Application

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

class AuthRecoverByCallViewModel(
    application: Application,
    state: SavedStateHandle,
    private val analytics: Analytics
) : AndroidViewModel(application) {
    val args = AuthRecoverByCallFragmentArgs.fromSavedStateHandle(state)
    private val digitCount = MutableLiveData(args.recoverResponse.digitsCount)
    private val message = ObservableField("")
    val pinInput = ObservableField("")
    val errorText = ObservableField("")
    val pinSubmitted = MutableLiveData<Event<String>>()

    private val passwordObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val pin = pinInput.get().orEmpty().trim()
            // Exact equality: with digitsCount 4, "123" does nothing and "1234" submits, and
            // longer input waits for the button.
            if (pin.length == args.recoverResponse.digitsCount) {
                checkAndSubmit(pin)
            }
        }
    }

    init {
        message.set(args.recoverResponse.message)
        pinInput.addOnPropertyChangedCallback(passwordObserver)
    }

    override fun onCleared() {
        pinInput.removeOnPropertyChangedCallback(passwordObserver)
    }

    // The submit button sends the typed code.
    fun callRecover() = checkAndSubmit(pinInput.get().orEmpty().trim())

    fun checkAndSubmit(pin: String) {
        // The length check reads the field itself; both callers pass that same trimmed text as
        // pin.
        val inputPin = pinInput.get().orEmpty().trim()
        if (inputPin.length < args.recoverResponse.digitsCount) {
            errorText.set(getStringRes(R.string.basic_error))
        } else {
            analytics.logEvent("auth_pin_reset_start_call", null)
            pinSubmitted.value = Event(pin)
            // Clearing readies the field for a new code; passwordObserver fires again on this
            // change.
            pinInput.set("")
        }
    }
}
