/*
 * Decides when the view model is created whether the detail dialog of one operation has extra
 * content, and reports this in `contentState`. The decision depends on the operation's status
 * code, the currency and card fields. For one RUB case it also looks up a ticket in the
 * background. `operationNumber` and `ticketId` are filled during that setup. Separately,
 * `onRRNButtonClicked` fetches the RRN on demand and keeps it in `rrn`.
 */
package agregator.taxi.base.viewmodel

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.common.digitsOnly
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.data.model.ContentState.CONTENT
import agregator.taxi.base.data.model.ContentState.EMPTY
import agregator.taxi.base.data.model.ContentState.ERROR
import agregator.taxi.base.data.model.ContentState.LOADING
import agregator.taxi.base.data.model.Currency.BYN
import agregator.taxi.base.data.model.Currency.RUB
import agregator.taxi.base.data.model.Currency.TNG
import agregator.bank.taxi.domain.Event
import agregator.taxi.base.data.model.OperationDateItem
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.repository.OperationsRepository
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class OperationDialogViewModel(
    val operation: OperationDateItem.Operation,
    val currencyHandler: CurrencyHandler,
    private val repository: OperationsRepository,
    private val analytics: Analytics
) : ViewModel() {

    /**
     * For TNG this is taken from `transactionId`; for RUB and BYN it is parsed from the
     * description. `ticketId` is set only by the RUB ticket lookup.
     */
    var operationNumber: Long? = null
    var ticketId: Long? = null

    val contentState = MutableLiveData<ContentState>(LOADING)
    val isFeeVisible = ObservableBoolean(false)
    val isLoading = ObservableBoolean(false)
    val rrn = ObservableField<String?>("")
    val errorEvent = MutableLiveData<Event<String>>()

    init {
        when {
            // The fee is shown only when all four conditions hold together.
            operation.transactionId != null && operation.qiwiStatusTrueCode == 60L && currencyHandler.currency == RUB && operation.typeCardId == 2 -> {
                isFeeVisible.set(true)
            }
            else -> isFeeVisible.set(false)
        }

        // A missing code counts as 60, so a null status can match the 60 branches below and also
        // passes the BYN `< 100` test.
        val qiwiStatusCode = operation.qiwiStatusCode ?: 60L

        // The branches are tested in order. TNG and RUB also need a final status, but BYN does
        // not.
        when {
            operation.isQiwiStatusFinal && qiwiStatusCode == 60L && currencyHandler.currency == TNG -> {
                operationNumber = operation.transactionId

                // TNG uses the transaction id directly, with no parsing and no request.
                contentState.value = if (operationNumber != null) CONTENT else EMPTY
            }
            // This branch needs `numberCard` to equal that exact fixed label.
            operation.isQiwiStatusFinal && qiwiStatusCode == 60L && currencyHandler.currency == RUB && operation.numberCard == "Комиссия" -> {
                viewModelScope.launch {
                    // The operation number is the digits of the description word containing "№"
                    operationNumber = operation.description.split(" ")
                        .firstOrNull { it.contains("№") }.orEmpty()
                        .trim().digitsOnly().toLongOrNull()

                    // Returning early here keeps `loadTicket` from being called without a number.
                    // Until the coroutine finishes, `contentState` stays LOADING.
                    if (operationNumber == null) {
                        contentState.value = EMPTY
                        return@launch
                    }

                    when (val result = repository.loadTicket(operationNumber!!)) {
                        is ResultWrapper.Success -> {
                            val ticket = result.value
                            // The ticket may be null. CONTENT is set only when its state is 1 and
                            // it has an id.
                            if (ticket?.state != 1 || ticket.id == null) {
                                contentState.value = EMPTY
                            } else {
                                ticketId = ticket.id
                                contentState.value = CONTENT
                            }
                        }
                        else -> contentState.value = ERROR
                    }
                }
            }
            currencyHandler.currency == BYN && qiwiStatusCode < 100 -> {
                // This uses the same parsing as the RUB branch, but it runs synchronously and no
                // ticket is looked up. `toLongOrNull` returns null instead of throwing on a
                // non-numeric result, and that null leads to EMPTY.
                operationNumber = operation.description.split(" ")
                    .firstOrNull { it.contains("№") }.orEmpty()
                    .trim().digitsOnly().toLongOrNull()

                contentState.value = if (operationNumber != null) CONTENT else EMPTY
            }
            else -> {
                contentState.value = EMPTY
            }
        }
    }

    fun onRRNButtonClicked() {
        analytics.logEvent("operation_detail_rrn_click", null)
        // This blocks parallel requests, and once an RRN is stored, later taps only log the
        // analytics event.
        if (!isLoading.get() && rrn.get().isNullOrBlank()) {
            viewModelScope.launch {
                isLoading.set(true)

                when (val result = repository.loadRrnResponse(operation.transactionId!!)) {
                    is ResultWrapper.Success -> {
                        analytics.logEvent("operation_detail_rrn_success", null)
                        rrn.set(result.value.rrn)
                    }
                    else -> {
                        // Failures other than GenericError send an empty message.
                        errorEvent.value = Event((result as? ResultWrapper.GenericError)?.error?.errorMessage.orEmpty())
                    }
                }
                // The flag is cleared on both paths so the button can be tried again, and after a
                // failure `rrn` stays blank, so the next tap requests again.
                isLoading.set(false)
            }
        }
    }
}
