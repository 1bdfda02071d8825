/*
 * Keeps shared date-time formatters for three fixed patterns: year-month-day with seconds,
 * day.month.year, and hours:minutes. Also holds a lazily created Russian locale and a lazily
 * created earliest date.
 */
package agregator.bank.taxi.data.net.common

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

object DateTimeFormatterUtils {
    val locale: Lazy<Locale> = lazy { Locale("ru", "RU") }

    val serverDateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")

    val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    val minDate: Lazy<LocalDate> = lazy { LocalDate.of(1900, 1, 1) }
}
