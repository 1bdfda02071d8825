/*
 * Parses text with the shared date formatter, giving null when the text does not match.
 */
package agregator.bank.taxi.presentation.validation

import agregator.bank.taxi.data.net.common.DateTimeFormatterUtils
import java.time.LocalDate
import java.time.format.DateTimeParseException

class DefaultTextToDateConverterImpl : TextToDateConverter {
    override fun parse(text: String): LocalDate? {
        try {
            return LocalDate.parse(text, DateTimeFormatterUtils.dateFormatter)
        } catch (_: DateTimeParseException) {
            // Only parse errors become null; other exceptions still propagate.
            return null
        }
    }
}
