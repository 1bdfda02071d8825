/*
 * Shows the recovery message from the navigation arguments and checks a confirmation code before
 * passing it on. recoverByConfirmCode reads the trimmed text of email and posts it through
 * recoverEvent only when it is non-blank and exactly digitsCount long; otherwise it sets
 * invalidMessage.
 */
package agregator.taxi.base.viewmodel.auth

import agregator.bank.taxi.domain.Event
import agregator.taxi.base.R
import agregator.taxi.base.common.Analytics
import agregator.taxi.base.view.ui.fragment.auth.AuthRecoverByEmailFragmentArgs

import agregator.taxi.base.viewmodel.getStringRes
import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

class AuthRecoverByEmailViewModel(
    application: Application,
    state: SavedStateHandle,
    val analytics: Analytics
) : AndroidViewModel(application) {
    val args = AuthRecoverByEmailFragmentArgs.fromSavedStateHandle(state)
    val message = ObservableField<String>("")
    val emailInput = ObservableField("")
    val email = ObservableField("")
    // The error under the code field.
    val invalidMessage = ObservableField("")
    val recoverEvent = MutableLiveData<Event<String>>()

    init {
        message.set(args.recoverResponse.message)
    }

    // The confirm button sends the code once it has the length the recovery asked for.
    fun recoverByConfirmCode() {
        // Example with digitsCount 6: " 123456 " trims to six characters and is sent, while
        // "12345" shows the invalid-field text.
        val code = email.get().orEmpty().trim()
        if (code.isNotBlank() && code.length == args.recoverResponse.digitsCount) {
            analytics.logEvent("auth_pin_reset_start_email", null)
            recoverEvent.value = Event(code)
        } else {
            invalidMessage.set(getStringRes(R.string.auth_generic_field_invalid))
        }
    }
}
