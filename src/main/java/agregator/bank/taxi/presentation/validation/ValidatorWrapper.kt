/*
 * Wraps a map from each validator to its error message.
 */
package agregator.bank.taxi.presentation.validation

@JvmInline
value class ValidatorWrapper(val validatorsToErrorMessages: Map<Validator, String>)
