/*
 * Keeps a field's text and error as state flows; setText clears the error, and validate sets it to
 * the first failing validator's message.
 */
package agregator.bank.taxi.presentation.validation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class TextFieldState(validatorWrapper: Map<Validator, String>) {

    private val validators = validatorWrapper

    private val _textState = MutableStateFlow("")
    val text = _textState.asStateFlow()
    fun setText(value: String) {
        _textState.value = value
        _errorState.value = null
    }

    private val _errorState: MutableStateFlow<String?> = MutableStateFlow(null)
    val error = _errorState.asStateFlow()

    private val _lastErrorState: MutableStateFlow<String?> = MutableStateFlow(null)
    val lastError = _lastErrorState.asStateFlow()


    fun validate(): Boolean {
        val _text = _textState.value
        // No validators means valid, and error is left unchanged.
        return if (validators.isEmpty()) {
            true
        } else {
            // Checked in the map's iteration order; if none fails, error becomes null.
            validators.entries.firstOrNull { !it.key.isValid(_text) }
                .apply { _errorState.value = this?.value }
                .let { it == null }
        }
    }

}
