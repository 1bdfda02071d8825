/*
 * Drives a taxi-earnings withdrawal form: it loads cards and balances, picks defaults, fetches
 * commission data and a cash-out window timer, then submits the withdrawal. Screens observe the
 * LiveData fields and collect successFlow and errorFlow, while user choices come back in through
 * selectBalance, selectCard and withdraw. Loading runs from loadCardsAndBalances into
 * loadCommissionInfo, which posts commission and timer state and calls loadCommissionByApi for the
 * per-card fee. Submitting runs from withdraw into either a code-confirmation route or
 * saveTransactionWithNoSms. A selected balance and card must exist before either the fee request
 * or the withdrawal proceeds. Cancellable jobs and a single CountDownTimer are kept so that a
 * newer request replaces an older one.
 */
package agregator.taxi.base.viewmodel.withdraw

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.DateUtils
import agregator.taxi.base.data.model.CardUiModel
import agregator.taxi.base.data.model.CommissionInfo
import agregator.taxi.base.data.model.ContentState
import agregator.bank.taxi.domain.Event
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.model.TransactionPopupData
import agregator.taxi.base.data.model.WithdrawTimer
import agregator.taxi.base.data.model.withdraw.WithdrawDataRoute
import agregator.taxi.base.data.service.model.Aggregator
import agregator.taxi.base.data.service.model.Balance
import agregator.taxi.base.data.service.model.BalanceCommissionInfo
import agregator.taxi.base.data.service.model.PopupButtons
import agregator.taxi.base.data.service.repository.WithdrawRepository

import android.os.CountDownTimer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import java.math.BigDecimal
import java.time.LocalDateTime
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds both the form state and the shared events, so one instance serves every screen of the
 * withdrawal flow that reads these fields.
 */
class WithdrawCommonViewModel(
    preselectedBalanceId: Long?,
    private val savedStateHandle: SavedStateHandle,
    private val withdrawRepository: WithdrawRepository,
    private val analytics: Analytics,
) : ViewModel() {

    /**
     * withdraw adds one of these for each of its three checks that fails, and all of them are
     * posted together in one event.
     */
    enum class Validation { BALANCE, CARD, SUM }

    val contentState = MutableLiveData(ContentState.LOADING)
    val balances = MutableLiveData<List<Balance>>()
    val cards = MutableLiveData<List<CardUiModel>>()
    val selectedBalance = MutableLiveData<Balance>()
    val selectedCard = MutableLiveData<CardUiModel.CardModel>()
    val sum = MutableLiveData<Double>()
    val loading = MutableLiveData<Boolean>(false)
    /**
     * Set with compareAndSet in withdraw so a second tap is ignored while a request runs; every
     * branch of that request sets it back to false.
     */
    val withdrawInProgress = AtomicBoolean(false)
    val commissionInfo = MutableLiveData<CommissionInfo>()
    val validationErrors = MutableLiveData<Event<List<Validation>>>()
    val submitEvent = MutableLiveData<Event<Unit>>()
    val successFlow = MutableSharedFlow<WithdrawDataRoute>()
    /**
     * Starts as available with no remaining time, and loadCommissionInfo puts it back to this
     * value before each new calculation.
     */
    val timer = MutableLiveData(WithdrawTimer(true, null))
    val withdrawEnabled = MutableLiveData(true)
    val errorFlow = MutableSharedFlow<String>()
    val balanceCommission = MutableLiveData<BalanceCommissionInfo?>()
    val commissionState = MutableLiveData(ContentState.LOADING)
    // Read and written by the start screen's e-mail check box.
    val sendToEmail = MutableLiveData(false)

    /**
     * These jobs are kept so that a new request cancels the old one, and a slow earlier response
     * cannot overwrite a newer selection.
     */
    private var commissionSyncJob: Job? = null
    private var countDownTimer: CountDownTimer? = null
    private var commissionApiJob: Job? = null

    companion object {
        const val INITIAL_INDEX = 0
    }

    init {
        if (preselectedBalanceId != null) {
            // Kept in the SavedStateHandle so the preselection outlives process recreation;
            // loadCardsAndBalances reads it back when no balance is selected yet.
            savedStateHandle.set("key_preselected_balance_id", preselectedBalanceId)
        }
        loadCardsAndBalances()
    }

    /**
     * It stops any running countdown before loading, so the timer from a previously selected
     * balance cannot keep ticking.
     */
    private suspend fun loadCommissionInfo(balance: Balance) {
        countDownTimer?.cancel()
        timer.postValue(WithdrawTimer(true, null))
        val groupId = balance.taGroupId
        contentState.postValue(ContentState.LOADING)

        // A taGroupId of 0 asks for the aggregator-wide commission, and any other id asks for that
        // group's commission. For example, groupId 12 calls getCommissionInfo(12, aggregatorId).
        when (val result = if (groupId == 0L) {
            withdrawRepository.getAggregatorCommission(balance.taxiAggregatorId)
        } else {
            withdrawRepository.getCommissionInfo(groupId, balance.taxiAggregatorId)
        }) {
            is ResultWrapper.Success -> {
                // The first element is the commission source and the second is the time that is
                // later handed to the timer calculation.
                val value = result.value.first
                val time = result.value.second
                // The commission is computed against the whole balance amount, not against the sum
                // entered on the form.
                commissionInfo.postValue(value.computeCommissionInfo(balance.balance))
                loadCommissionByApi(amount = null)
                contentState.postValue(ContentState.CONTENT)
                // The timer is set up only on success, so on error it keeps the available state
                // that was posted at the start of this method.
                setupWithdrawTimerIfNecessary(time, value.aggregator)
            }

            else -> {
                contentState.postValue(ContentState.ERROR)
            }
        }
    }

    /**
     * It completes a withdrawal that needs no SMS step by sending a fixed smsCode literal. It
     * emits a Success route on success; on failure it emits an error message and reloads the form
     * data.
     */
    suspend fun saveTransactionWithNoSms(
        balance: Balance,
        card: CardUiModel.CardModel,
        sum: Double,
        commission: CommissionInfo?,
        balanceCommission: BalanceCommissionInfo?,
        tranRequestId: Long
    ) {
        when (val result = withdrawRepository.createWithdrawRequest(
            cardId = card.id,
            aggregatorId = balance.taxiAggregatorId,
            amount = sum,
            tranRequestId = tranRequestId,
            smsCode = "0000"
        )) {
            is ResultWrapper.Success -> {
                if (result.value.isError) {
                    analytics.logEvent("withdraw_error_no_sms_save", null)
                    errorFlow.emit((result as? ResultWrapper.GenericError)?.error?.errorMessage ?: "")
                    // After a failed save it refreshes cards and balances, so the form shows the
                    // state of the server.
                    loadCardsAndBalances()
                    return
                } else {
                    analytics.logEvent("withdraw_no_sms_save_success", null)
                    analytics.logEvent("withdraw_save_success", null)
                    successFlow.emit(
                        WithdrawDataRoute.Success(
                            card = card,
                            negativeSum = sum,
                            transactionId = tranRequestId,
                            commissionInfo = commission,
                            balanceCommissionInfo = balanceCommission,
                        )
                    )
                }
            }

            else -> {
                analytics.logEvent("withdraw_error_no_sms_save", null)
                errorFlow.emit((result as? ResultWrapper.GenericError)?.error?.errorMessage ?: "")
                loadCardsAndBalances()
            }
        }
    }

    // Called by the success screen and missing: tells the activity the withdrawal went through.
    fun onWithdrawSuccess() {
        // This uses setValue rather than postValue, so it must be called on the main thread.
        submitEvent.value = Event(Unit)
    }

    override fun onCleared() {
        countDownTimer?.cancel()
    }

    /**
     * It requests the fee for the selected balance, card and amount, and it reports the outcome
     * through commissionState.
     */
    fun loadCommissionByApi(amount: Double?) {
        val balance = selectedBalance.value
        val card = selectedCard.value
        // The amount falls back to the form sum and then to 1.0. For example, a null argument with
        // a null sum requests the fee for 1.0.
        val actualAmount = amount ?: sum.value ?: 1.0

        if (balance != null && card != null) {
            // Cancelling the earlier job stops a stale fee from replacing one for a newer card or
            // amount.
            commissionApiJob?.cancel()
            commissionApiJob = viewModelScope.launch {
                commissionState.postValue(ContentState.LOADING)
                val result = withdrawRepository.getBalanceCommission(
                    aggregatorId = balance.taxiAggregatorId,
                    cardId = card.id,
                    sum = actualAmount
                )

                when (result) {
                    is ResultWrapper.Success -> {
                        balanceCommission.postValue(result.value)
                        commissionState.postValue(ContentState.CONTENT)
                    }

                    else -> {
                        commissionState.postValue(ContentState.ERROR)
                    }
                }
            }
        } else {
            // Without both a balance and a card no request is made, so callers can expect EMPTY
            // rather than LOADING.
            commissionState.postValue(ContentState.EMPTY)
        }
    }

    /**
     * It fetches cards and balances, groups the cards under headers, and restores or picks a card
     * and a balance. It starts the commission load when a balance has been chosen.
     */
    fun loadCardsAndBalances() {
        viewModelScope.launch {
            contentState.postValue(ContentState.LOADING)

            when (val result = withdrawRepository.getCardsAndBalances()) {
                is ResultWrapper.Success -> {
                    val cardModels = result.value.first.map { it.toCardModel() }
                    val formattedCards = if (cardModels.isEmpty()) {
                        cardModels
                    } else {
                        buildList<CardUiModel> {
                            // Groups are ordered as all other types under Header(2), then type 1
                            // under Header(1), then type 4 under Header(4). A group with no cards
                            // gets no header.
                            if (cardModels.any { it.type != 1 && it.type != 4 }) {
                                add(CardUiModel.Header(2))
                                addAll(cardModels.filter { it.type != 1 && it.type != 4 })
                            }
                            if (cardModels.any { it.type == 1 }) {
                                add(CardUiModel.Header(1))
                                addAll(cardModels.filter { it.type == 1 })
                            }
                            if (cardModels.any { it.type == 4 }) {
                                add(CardUiModel.Header(4))
                                addAll(cardModels.filter { it.type == 4 })
                            }
                        }
                    }

                    cards.postValue(formattedCards)
                    balances.postValue(result.value.second)

                    // Keeping the current card, otherwise the first card whose isBlock flag is set
                    val firstAvailable = formattedCards
                        .mapNotNull { it as? CardUiModel.CardModel }
                        .firstOrNull { it.isActive }

                    // An existing selection takes priority even after a reload. Only CardModel
                    // entries with isActive true are considered, so headers are never selected.
                    val card = selectedCard.value ?: firstAvailable
                    if (card != null) {
                        // Direct setValue works here because viewModelScope runs on the main
                        // dispatcher.
                        selectedCard.value = card
                    }

                    // Check for a preselected balance
                    val preselectedId = selectedBalance.value?.taxiAggregatorId
                        ?: savedStateHandle.get<Long>("key_preselected_balance_id")

                    // The current balance or saved preselection is checked first; a single balance
                    // is then chosen automatically, and otherwise the user must choose.
                    when {
                        preselectedId != null -> {
                            val balance =
                                result.value.second.find { it.taxiAggregatorId == preselectedId }
                            if (balance != null) {
                                selectedBalance.value = balance
                                loadCommissionInfo(balance)
                            } else {
                                // If the preselected balance no longer exists, the form shows
                                // content with no balance selected and no commission loaded.
                                contentState.postValue(ContentState.CONTENT)
                            }
                        }

                        result.value.second.size == 1 -> {
                            val balance = result.value.second.single()
                            selectedBalance.value = balance
                            loadCommissionInfo(balance = balance)
                        }

                        else -> {
                            contentState.postValue(ContentState.CONTENT)
                        }
                    }
                }

                else -> {
                    contentState.postValue(ContentState.ERROR)
                }
            }
        }
    }

    // The start screen's selections and agree box call these.
    fun selectBalance(taxiAggregatorId: Long) {
        // An id that is not in the loaded list leaves the selection unchanged and loads nothing.
        val balance = balances.value?.find { it.taxiAggregatorId == taxiAggregatorId } ?: return
        selectedBalance.value = balance
        loadCommission(balance)
    }

    fun selectCard(cardId: Long) {
        // If no card matches, the elvis return leaves before the assignment, so the selection and
        // the fee stay as they were.
        selectedCard.value = cards.value?.filterIsInstance<CardUiModel.CardModel>()?.find { it.id == cardId } ?: return
        loadCommissionByApi(null)
    }

    fun setWithdrawEnabled(enabled: Boolean) {
        withdrawEnabled.value = enabled
    }

    /**
     * This cancels any commission load still running, starts one for the new balance, and
     * refreshes the fee for the current card.
     */
    fun loadCommission(balance: Balance) {
        commissionSyncJob?.cancel()
        commissionSyncJob = viewModelScope.launch { loadCommissionInfo(balance = balance) }
        loadCommissionByApi(null)
    }

    /**
     * It checks the balance, card and sum, posts any failures, and then sends one withdrawal
     * request at a time.
     */
    fun withdraw() {
        val validationErrorsList = mutableListOf<Validation>()
        var isValid = true

        if (selectedBalance.value == null) {
            validationErrorsList.add(Validation.BALANCE)
            isValid = false
        }
        if (selectedCard.value == null) {
            validationErrorsList.add(Validation.CARD)
            isValid = false
        }
        // A null sum counts as 0.0, so both an empty field and zero give a SUM error.
        if ((sum.value ?: 0.0) == 0.0) {
            validationErrorsList.add(Validation.SUM)
            isValid = false
        }

        // Errors are posted even when withdrawEnabled is false, but the request itself is also
        // blocked in that case.
        if (validationErrorsList.isNotEmpty()) {
            validationErrors.postValue(Event(validationErrorsList.toList()))
        }
        // A null withdrawEnabled counts as enabled, and compareAndSet is evaluated last so the
        // flag is only taken when the other checks pass.
        if ((withdrawEnabled.value ?: true) && isValid && withdrawInProgress.compareAndSet(false, true)) {
            viewModelScope.launch {
                loading.postValue(true)

                analytics.logEvent("withdraw_button_click", null)
                // The non-null assertions depend on the validation just above, since the fields
                // are read again inside the coroutine.
                val balance = selectedBalance.value!!
                val card = selectedCard.value!!
                val sum = sum.value!!
                val commission = commissionInfo.value
                val balanceCommission = balanceCommission.value
                // The withdrawal is sent and routed as a negative amount
                val withdrawSum = BigDecimal(sum).negate().toDouble()

                // The sum is negated through BigDecimal before sending. For example, 150.0 becomes
                // -150.0, and that value is passed on to both routes.
                when (val result = withdrawRepository.getWithdrawTransaction(
                    cardId = card.id, aggregatorId = balance.taxiAggregatorId,
                    sum = withdrawSum
                )) {
                    is ResultWrapper.Success -> {
                        val tranRequestId = result.value.id
                        // Either SMS flag sends the user to code confirmation; only when both are
                        // false is the withdrawal saved straight away.
                        val isSmsEnabled = result.value.isSmsEnabled || result.value.isSmsOnly

                        if (isSmsEnabled) {
                            val withdrawDataRoute = result.value.activePopup.let { activePopup ->
                                val withdrawPushEnabled =
                                    !result.value.isSmsOnly && result.value._waitingPush == true

                                // A missing popup gives null, while a popup with missing buttons
                                // or items gets empty defaults.
                                val transactionPopupData = activePopup?.let {
                                    TransactionPopupData(
                                        it.buttons ?: PopupButtons(null, null),
                                        it.items ?: emptyList()
                                    )
                                }
                                // A success event is logged only when there is no popup, with push
                                // versus SMS chosen by the same flag that is passed as isPush.
                                if (activePopup == null) {
                                    if (withdrawPushEnabled) {
                                        analytics.logEvent("withdraw_push_tran_success", null)
                                    } else {
                                        analytics.logEvent("withdraw_sms_tran_success", null)
                                    }
                                }
                                WithdrawDataRoute.CodeConfirmation(
                                    balance = balance,
                                    card = card,
                                    negativeSum = withdrawSum,
                                    commissionInfo = commission,
                                    balanceCommissionInfo = balanceCommission,
                                    popup = transactionPopupData,
                                    transactionId = tranRequestId,
                                    isPush = withdrawPushEnabled
                                )
                            }
                            successFlow.emit(withdrawDataRoute)
                            // The guard and spinner are reset only after the route is emitted, so
                            // a new tap cannot begin while the screen is changing.
                            withdrawInProgress.set(false)
                            loading.postValue(false)
                        } else {
                            analytics.logEvent("withdraw_no_sms_tran_success", null)
                            // This suspends until the save finishes, so the guard stays set for
                            // both the transaction request and the save.
                            saveTransactionWithNoSms(
                                balance = balance,
                                card = card,
                                sum = withdrawSum,
                                commission = commission,
                                balanceCommission = balanceCommission,
                                tranRequestId = tranRequestId
                            )
                            withdrawInProgress.set(false)
                            loading.postValue(false)
                        }
                    }

                    else -> {
                        // Any non-success result ends here, and the message is empty unless the
                        // result is a GenericError that carries one.
                        analytics.logEvent("withdraw_error_tran", null)
                        errorFlow.emit((result as? ResultWrapper.GenericError)?.error?.errorMessage ?: "")
                        withdrawInProgress.set(false)
                        loading.postValue(false)
                    }
                }
            }
        }
    }

    /**
     * It turns the aggregator's park zone, cash-out window and pay days into a WithdrawTimer
     * through DateUtils, and it starts a countdown when a wait time is known.
     */
    fun setupWithdrawTimerIfNecessary(time: LocalDateTime, aggregator: Aggregator) {
        val timezone = aggregator.parkZone
        // Missing window bounds or pay days are passed as empty strings, and DateUtils decides
        // what those mean.
        val timeStart = aggregator.cashoutTimeStart ?: ""
        val timeEnd = aggregator.cashoutTimeEnd ?: ""
        val payDays = aggregator.payDays ?: ""

        val withdrawTimer =
            DateUtils.getWithdrawTimer(
                time, timezone, timeStart, timeEnd, DateUtils.parseIntList(payDays)
            )
        if (withdrawTimer.isAvailable) {
            timer.postValue(withdrawTimer)
        } else {
            val timerValue = withdrawTimer.millisLeft
            if (timerValue != null) {
                // A wait above one second starts a countdown that posts the remaining time each
                // second. For example, 5000 ms posts about four ticks and then marks withdrawal
                // available in onFinish.
                if (timerValue > 1_000L) {
                    // The timer is stored so that loadCommissionInfo and onCleared can cancel it,
                    // because it is not tied to viewModelScope.
                    countDownTimer = object : CountDownTimer(
                        timerValue, 1_000L
                    ) {
                        override fun onFinish() {
                            timer.postValue(
                                WithdrawTimer(
                                    isAvailable = true, millisLeft = null
                                )
                            )
                        }

                        override fun onTick(millisUntilFinished: Long) {
                            timer.postValue(
                                WithdrawTimer(
                                    isAvailable = false, millisLeft = millisUntilFinished
                                )
                            )
                        }
                    }
                    countDownTimer?.start()
                } else {
                    // A wait of one second or less is treated as already over, so withdrawal is
                    // marked available.
                    timer.postValue(
                        WithdrawTimer(isAvailable = true, millisLeft = null)
                    )
                }
            } else {
                // When withdrawal is unavailable and no wait time is known, the state is left
                // unavailable with no countdown.
                timer.postValue(
                    WithdrawTimer(isAvailable = false, millisLeft = null)
                )
            }
        }
    }
}
