/*
 * Declares a stateless singleton object that has no members.
 */
package agregator.bank.taxi.presentation.common

object FormatUtils
