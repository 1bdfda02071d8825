package agregator.taxi.base.viewmodel

import agregator.bank.taxi.presentation.validation.TextFieldState

import androidx.lifecycle.ViewModel

class OfferDateSetViewModel(
    dateValidator: Map<Regex, String>
) : ViewModel() {
    /**
     * Built from the regex-to-message map passed in.
     */
    val dateFieldState = TextFieldState(dateValidator)
    /**
     * Starts false and is not tied to dateFieldState here.
     */
    var isValid = false
}
