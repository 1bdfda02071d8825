/*
 * Holds the form for resetting the PIN by email. It prefills the email from the navigation
 * arguments and exposes fields for the new PIN and its repeat.
 */
package agregator.taxi.base.viewmodel.safety

import agregator.bank.taxi.domain.Event
import agregator.taxi.base.view.ui.fragment.safety.SafetyResetPinByEmailFragmentArgs

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

class SafetyResetPinByEmailViewModel(
    application: Application,
    state: SavedStateHandle,
) : AndroidViewModel(application) {

    val args = SafetyResetPinByEmailFragmentArgs.fromSavedStateHandle(state)

    val email = ObservableField("")
    val pin = ObservableField("")
    val repeatPin = ObservableField("")
    // Written for its binding, which shows this text under the fields.
    val error = ObservableField("")
    /**
     * Carries one-shot error messages wrapped in Event, separate from the inline error text above.
     */
    val errorEvent = MutableLiveData<Event<String>>()

    init {
        // The email shown is the message of the input passed in the arguments.
        email.set(args.input.message)
    }


}
