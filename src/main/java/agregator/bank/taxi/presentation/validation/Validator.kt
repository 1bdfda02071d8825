/*
 * Decides whether a piece of text is acceptable.
 */
package agregator.bank.taxi.presentation.validation

interface Validator {
    fun isValid(text: String): Boolean
}
