/*
 * Checks that text parses to a date within the provider's range.
 */
package agregator.bank.taxi.presentation.validation

class DateValidator(
    val converter: TextToDateConverter = DefaultTextToDateConverterImpl(),
    val dateRangeProvider: DateRangeProvider = DefaultDateRangeProviderImpl(),
) : Validator {
    override fun isValid(text: String): Boolean {
        val date = converter.parse(text) ?: return false
        // Both bounds are inclusive, so a date equal to maxDate passes.
        return (!date.isBefore(dateRangeProvider.minDate)) && (!date.isAfter(dateRangeProvider.maxDate))
    }
}
