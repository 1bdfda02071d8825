package agregator.taxi.base.viewmodel.form

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SpecifyFormViewModel(private val state: SavedStateHandle) : ViewModel() {

    companion object {
        private const val KEY_SAVED_PHONE = "key_form_saved_phone"
    }

    /**
     * Returns an empty string when nothing is stored under the key.
     */
    val savedPhone: String
        get() = state[KEY_SAVED_PHONE] ?: ""
}
