/*
 * Drives a form that creates a bill from a chosen aggregator, a phone number and an amount.
 * Construction starts loadBills, which fills aggregators for the spinner and moves contentState to
 * CONTENT or ERROR, setting errorText and errorVisible to match. onConfirmButtonClicked validates
 * the fields and then calls createBill in a coroutine, using the sending flag as a guard. The
 * outcome is reported through one-shot events: ticketResult carries a created ticket, and
 * messageEvent carries every other result.
 */
package agregator.taxi.base.viewmodel.bills

import agregator.bank.taxi.domain.Event
import agregator.taxi.base.R
import agregator.taxi.base.common.digitsOnly
import agregator.taxi.base.common.parseAmount
import agregator.taxi.base.common.spinner.SpinnerInputObservable
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.BillsAggregator
import agregator.taxi.base.data.service.model.TicketRideRu
import agregator.taxi.base.data.service.repository.OperationsRepository
import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class BillsCreateTicketViewModel(
    application: Application,
    val aggregatorHint: String,
    private val errorNoSelection: String,
    private val emptyFieldError: String,
    private val operationsRepository: OperationsRepository
) : ViewModel() {

    val contentState = MutableLiveData(ContentState.LOADING)
    val sending = ObservableBoolean()

    val errorText = ObservableField("")

    val genericErrorText = application.getString(R.string.generic_error)
    val networkErrorText = application.getString(R.string.error_network_exception)

    val aggregatorSpinner = SpinnerInputObservable(aggregatorHint)
    val aggregators = MutableLiveData<List<BillsAggregator>>()

    val phoneInput = ObservableField("")
    val amountInput = ObservableField("")

    val errorVisible = ObservableBoolean(false)

    val phoneError = ObservableField("")
    val amountError = ObservableField("")

    val ticketResult = MutableLiveData<Event<TicketRideRu>>()
    val messageEvent = MutableLiveData<Event<String>>()

    init {
        loadBills()
    }

    fun loadBills() {
        viewModelScope.launch {
            contentState.value = ContentState.LOADING
            val result = operationsRepository.loadBills()
            if (result is ResultWrapper.Success) {
                val response = result.value
                val accounts = response.profiles ?: emptyList()
                // An unavailable service, or a null or empty profile list, is handled like a
                // server failure: the network text is shown with errorVisible false.
                if (response.available && accounts.isNotEmpty()) {
                    aggregators.value = accounts
                    contentState.value = ContentState.CONTENT
                } else {
                    errorText.set(networkErrorText)
                    errorVisible.set(false)
                    contentState.value = ContentState.ERROR
                }
            } else {
                // Only a GenericError carries a code. A code of 500 or more, such as 503, picks
                // the network text. Any other failure, such as a 404 or a result that is not a
                // GenericError, shows the generic text with errorVisible true.
                val code = (result as? ResultWrapper.GenericError)?.code
                if (code != null && code >= 500) {
                    errorText.set(networkErrorText)
                    errorVisible.set(false)
                } else {
                    errorText.set(genericErrorText)
                    errorVisible.set(true)
                }
                contentState.value = ContentState.ERROR
            }
        }
    }

    /**
     * Field errors are set here but never cleared. Phone and amount are both checked before any
     * return, so both errors can show at once.
     */
    fun onConfirmButtonClicked() {
        val isSending = sending.get()
        val phone = (phoneInput.get() ?: "").trim().digitsOnly()
        val amountStr = (amountInput.get() ?: "")
        var hasError = false
        if (phone.isBlank()) {
            phoneError.set(emptyFieldError)
            hasError = true
        }
        val amount = amountStr.parseAmount()
        if (amount == null) {
            amountError.set(emptyFieldError)
            hasError = true
        }
        // A missing aggregator selection returns at once, even when the phone and amount are
        // valid.
        if (aggregatorSpinner.selectedIndex < 0) {
            aggregatorSpinner.errorText = errorNoSelection
            return
        }
        // sending is true from just before createBill until its result is handled, so taps during
        // that time are ignored.
        if (hasError || isSending) return
        viewModelScope.launch {
            // The selection is looked up again inside the coroutine. An out-of-range index or an
            // unloaded list ends it without sending anything.
            val aggregator = aggregators.value?.getOrNull(aggregatorSpinner.selectedIndex.toInt())
            aggregator ?: return@launch
            // The validation above keeps only digits, but msisdn also keeps plus signs. For
            // example, " +7 (900) 123" becomes "+7900123".
            val msisdn = (phoneInput.get() ?: "")
                .trim()
                .replace(Regex("[^+0123456789]"), "")
            // The !! relies on the check above, which parsed the same input text to a non-null
            // amount.
            val amount = (amountInput.get() ?: "").parseAmount()!!
            sending.set(true)
            val result =
                operationsRepository.createBill(aggregator.taxiAggregatorId, msisdn, amount)
            if (result is ResultWrapper.Success) {
                val response = result.value
                // A successful call can still carry an error flag. Its message, or an empty string
                // when there is none, goes to messageEvent.
                if (response.isError) {
                    messageEvent.value = Event(response.errorMessage ?: "")
                } else {
                    val ticket = response.data
                    if (ticket != null) {
                        ticketResult.value = Event(ticket)
                    } else {
                        // A response with no error flag and no data still produces an event, with
                        // an empty message.
                        messageEvent.value = Event("")
                    }
                }
            } else {
                // A failure that is not a GenericError, or one without an error body, produces an
                // empty message.
                val message = (result as? ResultWrapper.GenericError)?.error?.errorMessage
                messageEvent.value = Event(message ?: "")
            }
            // Every path that reaches createBill resets sending here, so the button works again
            // after a failure.
            sending.set(false)
        }
    }

}
