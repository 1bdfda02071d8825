/*
 * Loads the card types when the view model is created. If the currency is rubles and type 4 is
 * offered, it also loads the bank list, and it reports loading, error or content through
 * contentState. The add action reads the chosen cardType, takes the number from that type's state
 * pair, logs the click and the outcome to analytics, and posts a success or error event. For type
 * 4 a bank must first be picked in bankSpinner, and its id is sent with the number. buttonEnabled
 * and cardTypeState mark each request as busy at the start, and finish() resets them on every way
 * out.
 */
package agregator.taxi.base.viewmodel

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.common.SingleLiveEvent
import agregator.taxi.base.common.spinner.SpinnerInputObservable
import agregator.taxi.base.data.model.CardType
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.data.model.Currency
import agregator.bank.taxi.domain.Event
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.CardTypeDto
import agregator.taxi.base.data.service.model.SbpBank
import agregator.taxi.base.data.service.repository.CardAddRepository

import android.os.Bundle

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class CardAddViewModel(
    private val currencyHandler: CurrencyHandler,
    private val repository: CardAddRepository,
    val analytics: Analytics,
    val bankSbpHint: String,
    private val bankSbpError: String
) : ViewModel() {

    val errorEvent = MutableLiveData<Event<String>>()
    val successEvent = MutableLiveData<Event<Unit>>()
    /**
     * Null means no type is chosen. The add action then records -1, matches no branch and only
     * does the busy and reset steps.
     */
    val cardType = MutableLiveData<CardType?>(null)
    val navigationEvent = SingleLiveEvent<Any>()

    val progressVisible = MutableLiveData(false)
    val buttonEnabled = MutableLiveData(false)
    /**
     * The first value is true while a request runs. The second is the type id that request used,
     * or -1.
     */
    val cardTypeState = MutableLiveData<Pair<Boolean, Int>>(false to -1)
    val contentState = MutableLiveData(ContentState.LOADING)

    val bankSpinner = SpinnerInputObservable(bankSbpHint)
    val sbpBanks = MutableLiveData<List<SbpBank>>()

    /**
     * Replaced on each successful load and used only to check whether type 4 is offered.
     */
    var cardTypes = listOf<CardTypeDto>()

    /**
     * The add flow reads only the second element of these pairs, as the number for the matching
     * card type.
     */
    var cardState: Pair<Boolean, String?> = false to null
    var qiwiState: Pair<Boolean, String?> = false to null
    var taCardState: Pair<Boolean, String?> = false to null
    var sbpPhoneState: Pair<Boolean, String?> = false to null

    /**
     * Starting the load here means the screen begins in LOADING without the fragment asking.
     */
    init {
        loadIfNecessary()
    }

    /**
     * Resets to LOADING and fetches again on every call. If fetching card types fails, the state
     * becomes ERROR and the bank list is not requested.
     */
    fun loadIfNecessary() {
        contentState.value = ContentState.LOADING
        viewModelScope.launch {
            val cardTypesResult = repository.getCardTypes()
            if (cardTypesResult !is ResultWrapper.Success) {
                contentState.value = ContentState.ERROR
                return@launch
            }
            cardTypes = cardTypesResult.value

            // With rubles and type ids 1, 2 and 4, the bank list is fetched, and CONTENT is set
            // only if that also succeeds. With any other currency, or without id 4, CONTENT is set
            // at once and sbpBanks keeps whatever value it had.
            val hasSbpCardType = cardTypes.firstOrNull { it.id == SBP_CARD_TYPE_ID } != null
            if (currencyHandler.currency == Currency.RUB && hasSbpCardType) {
                val sbpResult = repository.getSbpBanks()
                if (sbpResult is ResultWrapper.Success) {
                    sbpBanks.value = sbpResult.value
                    contentState.value = ContentState.CONTENT
                } else {
                    contentState.value = ContentState.ERROR
                }
            } else {
                contentState.value = ContentState.CONTENT
            }
        }
    }

    // The fragment calls buy() and changeCardType(). This screen has no name
    // field, so the card is sent without one.
    fun buy() = onAddButtonClicked("")

    /**
     * The context is not used. This shows progress and fires a navigation event whose payload is a
     * new object each time.
     */
    fun changeCardType(context: Context) {
        progressVisible.value = true
        navigationEvent.value = Any()
    }

    fun onAddButtonClicked(name: String) {
        viewModelScope.launch {
            // The button stays disabled for the whole request, and finish() enables it again.
            buttonEnabled.value = false

            val typeId = cardType.value?.id
            val newCardType = typeId ?: -1
            cardTypeState.value = true to newCardType

            // Local helper run on every way out of the coroutine: the early returns in the type 4
            // branch and the final call after the when.
            fun finish() {
                buttonEnabled.value = true
                cardTypeState.value = false to newCardType
            }
            // Types 1 to 3 follow the same steps: log the click, call addCard with that type's
            // state value, then log success or error. The error text comes from a GenericError, or
            // is an empty string for any other failure. Types 1 and 3 send the trimmed name and
            // type 2 sends it unchanged. An id with no branch goes straight to finish.
            when (typeId) {
                // QIWI wallet
                1 -> {
                    val bundle = Bundle().apply {
                        putString("card_type", "qiwi")
                    }
                    analytics.logEvent("add_card_add_click", bundle)
                    val result = repository.addCard(
                        cardType = newCardType,
                        number = qiwiState.second,
                        holder = name.trim()
                    )
                    if (result is ResultWrapper.Success) {
                        analytics.logEvent("add_card_success", bundle)
                        successEvent.value = Event(Unit)
                    } else {
                        analytics.logEvent("add_card_error", bundle)
                        errorEvent.value = Event(
                            (result as? ResultWrapper.GenericError)?.error?.errorMessage ?: ""
                        )
                    }
                }
                // bank card
                2 -> {
                    val bundle = Bundle().apply {
                        putString("card_type", "bank_card")
                    }
                    analytics.logEvent("add_card_add_click", bundle)
                    val result = repository.addCard(
                        cardType = newCardType,
                        number = cardState.second,
                        holder = name
                    )
                    if (result is ResultWrapper.Success) {
                        analytics.logEvent("add_card_success", bundle)
                        successEvent.value = Event(Unit)
                    } else {
                        analytics.logEvent("add_card_error", bundle)
                        errorEvent.value = Event(
                            (result as? ResultWrapper.GenericError)?.error?.errorMessage ?: ""
                        )
                    }
                }
                // bank TA card
                3 -> {
                    val bundle = Bundle().apply {
                        putString("card_type", "bank_ta_card")
                    }
                    analytics.logEvent("add_card_add_click", bundle)
                    val result = repository.addCard(
                        cardType = newCardType,
                        number = taCardState.second,
                        holder = name.trim()
                    )
                    if (result is ResultWrapper.Success) {
                        analytics.logEvent("add_card_success", bundle)
                        successEvent.value = Event(Unit)
                    } else {
                        analytics.logEvent("add_card_error", bundle)
                        errorEvent.value = Event(
                            (result as? ResultWrapper.GenericError)?.error?.errorMessage ?: ""
                        )
                    }
                }

                SBP_CARD_TYPE_ID -> {
                    // A negative index means no bank is picked. The spinner shows bankSbpError,
                    // and nothing is logged or sent.
                    val position = bankSpinner.selectedIndex
                    if (position < 0) {
                        bankSpinner.errorText = bankSbpError
                        finish()
                        return@launch
                    }

                    val bundle = Bundle().apply {
                        putString("card_type", "spb_bank")
                    }
                    analytics.logEvent("add_card_add_click", bundle)

                    // The bank is found by spinner position, so position 2 gives the third bank in
                    // sbpBanks. If the list or the id is null, the flow stops without a request,
                    // although the click was already logged.
                    val bankId = sbpBanks.value?.get(position.toInt())?.id ?: run {
                        finish()
                        return@launch
                    }
                    // A negative bank id also stops the flow quietly, with no error event.
                    if (bankId < 0) {
                        finish()
                        return@launch
                    }

                    // Only this branch passes bankId, tying the phone number to the chosen bank.
                    val result = repository.addCard(
                        cardType = newCardType,
                        number = sbpPhoneState.second,
                        holder = name.trim(),
                        bankId = bankId
                    )

                    if (result is ResultWrapper.Success) {
                        analytics.logEvent("add_card_success", bundle)
                        successEvent.value = Event(Unit)
                    } else {
                        analytics.logEvent("add_card_error", bundle)
                        errorEvent.value = Event(
                            (result as? ResultWrapper.GenericError)?.error?.errorMessage ?: ""
                        )
                    }
                }
            }

            // Enables the button again and marks cardTypeState as idle, keeping the type id used.
            finish()
        }
    }

    companion object {
        /**
         * This id both allows the bank list to load and selects the bank-spinner branch.
         */
        private const val SBP_CARD_TYPE_ID = 4
    }
}
