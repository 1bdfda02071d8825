/*
 * Rejects empty text and text made only of whitespace.
 */
package agregator.bank.taxi.presentation.validation

class NotEmptyValidator : Validator {
    override fun isValid(text: String): Boolean {
        return text.isNotBlank()
    }
}
