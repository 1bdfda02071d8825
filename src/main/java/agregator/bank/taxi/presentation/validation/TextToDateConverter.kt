/*
 * Turns text into a date, or null when it cannot.
 */
package agregator.bank.taxi.presentation.validation

import java.time.LocalDate

interface TextToDateConverter {
    fun parse(text: String): LocalDate?
}
