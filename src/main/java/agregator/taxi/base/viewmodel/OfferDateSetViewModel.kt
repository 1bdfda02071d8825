package agregator.taxi.base.viewmodel

import agregator.bank.taxi.data.net.common.DateTimeFormatterUtils
import agregator.bank.taxi.presentation.validation.DefaultTextToDateConverterImpl
import agregator.bank.taxi.presentation.validation.TextFieldState
import agregator.bank.taxi.presentation.validation.Validator
import agregator.taxi.base.data.service.model.DateJson
import java.time.LocalDate

import androidx.lifecycle.ViewModel

class OfferDateSetViewModel(
    dateValidator: Map<Validator, String>
) : ViewModel() {
    /**
     * Built from the regex-to-message map passed in.
     */
    val dateFieldState = TextFieldState(dateValidator)
    /**
     * Starts false and is not tied to dateFieldState here.
     */
    var isValid = false

    // Fills the field from the saved date, reads it back
    // as a date, and takes a date picked in the dialog (month zero-based, as the picker gives it).
    fun initDateState(date: DateJson.NullableDate) {
        dateFieldState.setText(date.date?.format(DateTimeFormatterUtils.dateFormatter).orEmpty())
    }

    fun getDate(): LocalDate? = DefaultTextToDateConverterImpl().parse(dateFieldState.text.value)

    fun onDateSet(year: Int, month: Int, dayOfMonth: Int) {
        dateFieldState.setText(LocalDate.of(year, month + 1, dayOfMonth).format(DateTimeFormatterUtils.dateFormatter))
    }
}
