/*
 * Holds the state of a withdrawal screen as LiveData that the screen observes: balances, payout
 * cards, the chosen balance and card, commission info and a cash-out availability timer.
 * Construction at once loads cards, balances and driver config through the repository. When a
 * balance ends up selected, its commission is fetched and a countdown runs until the cash-out
 * window opens. The extension functions in this package drive the withdrawal itself and share the
 * internal transactionId, pendingSum and pushTimer fields with this class, which clears them
 * whenever a reload starts. Progress is reported through numeric screenStatus codes, and failures
 * through errorEvent pairs of a code and optional text.
 */
package agregator.taxi.base.viewmodel

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.common.DateUtils
import agregator.taxi.base.common.SingleLiveEvent
import agregator.taxi.base.data.model.CommissionInfo
import agregator.taxi.base.data.model.QiwiBannerDataSource
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.model.TransactionPopupData
import agregator.taxi.base.data.model.WithdrawTimer
import agregator.taxi.base.data.service.model.Aggregator
import agregator.taxi.base.data.service.model.Balance
import agregator.taxi.base.data.service.model.Card
import agregator.taxi.base.data.service.repository.WithdrawRepository
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class WithdrawViewModel(
    internal val withdrawRepository: WithdrawRepository,
    internal val analytics: Analytics,
    internal val currencyHandler: CurrencyHandler,
    private val qiwiBannerDataSource: QiwiBannerDataSource
) : ViewModel() {
    /**
     * Id of the withdraw transaction opened by onWithdrawClicked, or null when none is pending.
     * The timeout of the push wait and the SMS confirmation path read it back.
     */
    internal var transactionId: Long? = null
    /**
     * Negated amount of the pending withdrawal. It is kept between requesting a transaction and
     * confirming it with a code, and is null outside that window.
     */
    internal var pendingSum: Double? = null
    /**
     * Countdown to the cash-out window. Each setup cancels and replaces it, and onCleared cancels
     * it.
     */
    private var withdrawTimer: CountDownTimer? = null
    /**
     * Wait for a push code, started by onWithdrawClicked. A reload or an incoming push code
     * cancels it.
     */
    internal var pushTimer: CountDownTimer? = null

    val balances = MutableLiveData<List<Balance>>()
    val selectedBalance = MutableLiveData<Balance?>()
    val cards = MutableLiveData<List<Card>>()
    val selectedCard = MutableLiveData<Card?>()
    val screenStatus = MutableLiveData<Int>()
    /**
     * Text is usually a server error message, but for some codes it carries formatted amounts or
     * the SMS code itself.
     */
    val errorEvent = SingleLiveEvent<Pair<Int, String?>>()
    /**
     * Commission for the selected balance paired with the selected card. Either half may be null,
     * and each half is replaced separately through copy so the other one survives.
     */
    val commissionInfo = MutableLiveData<Pair<CommissionInfo?, Card?>>(Pair(null, null))
    /**
     * Starts as available, so withdrawal is allowed before any aggregator schedule is known.
     */
    val timer = MutableLiveData(WithdrawTimer(isAvailable = true, millisLeft = null))

    /**
     * Remaining milliseconds of the push-code wait: null while no wait runs, 0 once it has
     * expired.
     */
    val countdownMillis = MutableLiveData<Long?>(null)

    val amount = MutableLiveData<Double?>()

    /**
     * Created without replay or buffer, so only collectors active at emission see a popup.
     */
    val popupFlow = MutableSharedFlow<TransactionPopupData>()

    init {
        loadBalancesAndCards()
    }

    /**
     * Turns the aggregator's cash-out schedule into timer states. Example: if DateUtils reports
     * 90000 ms until the window opens, a one-second countdown publishes the shrinking remainder
     * and then marks withdrawal available. A remainder of 1000 ms or less counts as already open.
     */
    private fun setupWithdrawTimerIfNecessary(serverTime: LocalDateTime, aggregator: Aggregator) {
        val withdrawTimer = DateUtils.getWithdrawTimer(
            serverDateTime = serverTime,
            utcOffset = aggregator.parkZone,
            startTime = aggregator.cashoutTimeStart ?: "",
            endTime = aggregator.cashoutTimeEnd ?: "",
            allowedDays = DateUtils.parseIntList(aggregator.payDays ?: "")
        )
        // The old countdown is cancelled before any branch, so a countdown left from another
        // balance cannot keep overwriting timer.
        this@WithdrawViewModel.withdrawTimer?.cancel()

        if (withdrawTimer.isAvailable) {
            timer.value = withdrawTimer
            return
        }
        // Closed with no known wait: it is published without a countdown.
        if (withdrawTimer.millisLeft == null) {
            timer.value = WithdrawTimer(isAvailable = false, millisLeft = null)
        } else {
            if (withdrawTimer.millisLeft > 1000) {
                this@WithdrawViewModel.withdrawTimer =
                    object : CountDownTimer(withdrawTimer.millisLeft, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            timer.value = WithdrawTimer(
                                isAvailable = false,
                                millisLeft = millisUntilFinished
                            )
                        }

                        override fun onFinish() {
                            timer.value = WithdrawTimer(isAvailable = true, millisLeft = null)
                        }
                    }
                this@WithdrawViewModel.withdrawTimer?.start()

            } else {
                timer.value = WithdrawTimer(isAvailable = true, millisLeft = null)
            }
        }
    }

    /**
     * With forceOnlyBalance set and balances already loaded, only cards are fetched (status 4,
     * then 5 or 6). Otherwise cards with balances and the driver config are fetched (status 1,
     * then 2 or 3). The card and balance selection is then restored, and onBalanceSelected
     * refreshes the commission and timer.
     */
    fun loadBalancesAndCards(forceOnlyBalance: Boolean = false) {
        viewModelScope.launch {
            // Any withdrawal in progress is dropped here. Because the pending sum and id are
            // cleared, a code confirmed later fails the check in the confirmation paths.
            pushTimer?.cancel()
            countdownMillis.value = null
            transactionId = null
            pendingSum = null
            // Only the cards are reloaded when balances are already present
            if (forceOnlyBalance && !balances.value.isNullOrEmpty()) {
                screenStatus.value = 4
                val cardsAndBalances = withdrawRepository.getCards(null, throwExceptionIfError = true)
                // Any non-success becomes error 6, or 20 for an invalid token. Only a GenericError
                // supplies a server message.
                if (cardsAndBalances !is ResultWrapper.Success) {
                    screenStatus.value = 6
                    var error = 6
                    if (cardsAndBalances is ResultWrapper.TokenInvalidError) {
                        error = 20
                    }
                    val serverError = (cardsAndBalances as? ResultWrapper.GenericError)?.error
                    errorEvent.value = error to serverError?.errorMessage
                    return@launch
                }
                cards.value = cardsAndBalances.value

                // The current card is kept if its id is still in the new list. Otherwise the only
                // card is chosen when there is exactly one, else the first with active == 1, else
                // null. Example: [A(active 0), B(active 1)] selects B.
                if (selectedCard.value == null ||
                    cardsAndBalances.value.none { it.id == selectedCard.value?.id }
                ) {
                    val newSelectedCard = if (cardsAndBalances.value.size != 1)
                        cardsAndBalances.value.firstOrNull { it.active == 1 }
                    else
                        cardsAndBalances.value.single()
                    selectedCard.value = newSelectedCard
                    val oldValue = commissionInfo.value
                    // Only the card half changes, so commission already computed for the selected
                    // balance stays shown.
                    commissionInfo.value = if (oldValue != null) {
                        oldValue.copy(second = newSelectedCard)
                    } else {
                        Pair(null, newSelectedCard)
                    }
                }

                screenStatus.value = 5
                return@launch
            }

            screenStatus.value = 1
            val cardsAndBalances = withdrawRepository.getCardsAndBalances()
            // The two requests run one after the other, and a failure of either aborts the reload.
            val getDriverDataResult = withdrawRepository.getDriverConfig()

            // The error code is 3, or 20 when the cards-and-balances call reported an invalid
            // token. The message comes from whichever of the two results is a GenericError,
            // checked in that order.
            if (cardsAndBalances !is ResultWrapper.Success || getDriverDataResult !is ResultWrapper.Success) {
                screenStatus.value = 3
                var error = 3
                if (cardsAndBalances is ResultWrapper.TokenInvalidError) {
                    error = 20
                }
                val serverError = (cardsAndBalances as? ResultWrapper.GenericError)?.error?.errorMessage
                    ?: ((getDriverDataResult as? ResultWrapper.GenericError)?.error?.errorMessage)
                errorEvent.value = error to serverError
                return@launch
            }
            // In this result, second holds the balances and first holds the cards.
            balances.value = cardsAndBalances.value.second
            cards.value = cardsAndBalances.value.first
            if (selectedCard.value == null ||
                cardsAndBalances.value.first.none { it.id == selectedCard.value?.id }
            ) {
                val newSelectedCard = if (cardsAndBalances.value.first.size != 1)
                    cardsAndBalances.value.first.firstOrNull { it.active == 1 }
                else
                    cardsAndBalances.value.first.single()
                selectedCard.value = newSelectedCard
                val oldValue = commissionInfo.value
                commissionInfo.value = if (oldValue != null) {
                    oldValue.copy(second = newSelectedCard)
                } else {
                    Pair(null, newSelectedCard)
                }
            }

            screenStatus.value = 2
            // A previously selected balance is looked up again by taxiAggregatorId, so its amount
            // and commission reflect fresh data. The entered amount is cleared in every case.
            selectedBalance.value?.let {
                val refreshBalance = cardsAndBalances.value.second
                    .firstOrNull { balance -> balance.taxiAggregatorId == it.taxiAggregatorId }
                selectedBalance.value = refreshBalance
                amount.value = null
                if (refreshBalance != null) {
                    onBalanceSelected(refreshBalance)
                    return@launch
                }
                // The old balance is gone. The code falls back to the only balance if exactly one
                // exists; otherwise it clears the selection, drops the commission half and resets
                // the timer.
                if (!balances.value.isNullOrEmpty() && balances.value!!.size == 1) {
                    onBalanceSelected(balances.value!!.single())
                    return@launch
                }
                selectedBalance.value = null
                val oldValue = commissionInfo.value
                commissionInfo.value = if (oldValue != null) {
                    oldValue.copy(first = null)
                } else {
                    Pair(null, selectedCard.value)
                }
                withdrawTimer?.cancel()
                timer.value = WithdrawTimer(isAvailable = true, millisLeft = null)
            } ?: run {
                // Nothing was selected before, so a lone balance is picked automatically. With
                // several balances, selection is left to the user.
                if (!balances.value.isNullOrEmpty() && balances.value!!.size == 1) {
                    onBalanceSelected(balances.value!!.single())
                    return@launch
                }
            }
        }
    }

    /**
     * A taGroupId of 0 uses the aggregator commission endpoint, and any other value uses the group
     * endpoint (status 7, then 8 or 9). The result pairs commission data with server time.
     * Commission is computed against the balance amount and stored with the current card, and the
     * timer is set up from server time.
     */
    fun onBalanceSelected(balance: Balance) {
        viewModelScope.launch {
            selectedBalance.value = balance
            screenStatus.value = 7

            val commissionInfo = if (balance.taGroupId == 0L) {
                withdrawRepository.getAggregatorCommission(balance.taxiAggregatorId)
            } else {
                withdrawRepository.getCommissionInfo(
                    balance.taGroupId,
                    balance.taxiAggregatorId
                )
            }

            // A failure gives status and error 9, or error 20 for an invalid token. The previous
            // commissionInfo value stays in place.
            if (commissionInfo !is ResultWrapper.Success) {
                screenStatus.value = 9
                var error = 9
                if (commissionInfo is ResultWrapper.TokenInvalidError) {
                    error = 20
                }
                val serverError =
                    (commissionInfo as? ResultWrapper.GenericError)?.error
                errorEvent.value = error to serverError?.errorMessage
                return@launch
            }
            val singleCommission =
                commissionInfo.value.first.computeCommissionInfo(balance.balance)
            this@WithdrawViewModel.commissionInfo.value =
                singleCommission to selectedCard.value
            screenStatus.value = 8
            setupWithdrawTimerIfNecessary(
                serverTime = commissionInfo.value.second,
                aggregator = commissionInfo.value.first.aggregator
            )
        }
    }

    /**
     * Stops both countdowns so neither keeps posting to LiveData after the view model is cleared.
     */
    override fun onCleared() {
        withdrawTimer?.cancel()
        pushTimer?.cancel()
    }

    companion object {
        /**
         * BigDecimal 100, created on first access.
         */
        val HUNDRED_BIG_DECIMAL by lazy { BigDecimal(100) }
    }
}
