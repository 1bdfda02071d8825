/*
 * Range from a shared lower bound up to today.
 */
package agregator.bank.taxi.presentation.validation

import agregator.bank.taxi.data.net.common.DateTimeFormatterUtils
import java.time.LocalDate

class DefaultDateRangeProviderImpl : DateRangeProvider {
    override val minDate: LocalDate
        get() = DateTimeFormatterUtils.minDate.value
    /**
     * Recomputed on each read, so it follows the clock.
     */
    override val maxDate: LocalDate
        get() = LocalDate.now()
}
