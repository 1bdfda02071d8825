/*
 * Supplies the earliest and latest dates a date check accepts.
 */
package agregator.bank.taxi.presentation.validation

import java.time.LocalDate

interface DateRangeProvider {
    val minDate: LocalDate
    val maxDate: LocalDate
}
