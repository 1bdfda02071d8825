package agregator.taxi.base.viewmodel.auth

import agregator.bank.taxi.domain.Event
import agregator.taxi.base.common.Analytics
import agregator.taxi.base.view.ui.fragment.auth.AuthRecoverByEmailFragmentArgs

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

class AuthRecoverByEmailViewModel(
    application: Application,
    state: SavedStateHandle,
    private val analytics: Analytics
) : AndroidViewModel(application) {
    /**
     * Read from the SavedStateHandle, so recoverResponse comes from the navigation arguments.
     */
    val args = AuthRecoverByEmailFragmentArgs.fromSavedStateHandle(state)
    val message = ObservableField<String>("")
    val emailInput = ObservableField("")
    val codeInput = ObservableField("")
    val emailSubmitted = MutableLiveData<Event<String>>()

    init {
        // Replaces the empty starting value with the text from the recovery response.
        message.set(args.recoverResponse.message)
    }
}
