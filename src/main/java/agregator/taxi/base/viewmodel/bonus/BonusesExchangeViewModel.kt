/*
 * Runs a screen where bonuses are exchanged for lottery tickets. Constructor arguments are written
 * into the SavedStateHandle, a bold limit description is built, and load() fetches the lottery's
 * purchase limits. load() sets the availability flags and then either shows content or, while the
 * next purchase is not yet allowed, shows the empty state and runs a one-second countdown that
 * reloads when it ends. onExchangeButtonClicked compares the bonus balance with quantity times
 * ticket price, then posts a purchase and retries once on a 409. Results reach the UI through
 * LiveData events, StateFlows and ObservableBooleans, and later code reads the saved keys with !!.
 */
package agregator.taxi.base.viewmodel.bonus

import agregator.bank.taxi.presentation.common.applyBold
import agregator.taxi.base.R
import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.model.ContentState
import agregator.bank.taxi.domain.Event
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.Response
import agregator.taxi.base.data.service.model.bonus.BonusesTicketPayload
import agregator.taxi.base.data.service.repository.BonusesRepository
import agregator.taxi.base.viewmodel.app as applicationOf
import agregator.taxi.base.viewmodel.getString as getStringFormatted
import agregator.taxi.base.viewmodel.getString as getStringRes
import android.app.Application
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BonusesExchangeViewModel(
    state: SavedStateHandle,
    application: Application,
    bonuses: Int,
    lotteryId: Int,
    limitPeriod: Int,
    ticketsPerPeriod: Int,
    ticketPrice: Double,
    private val repository: BonusesRepository,
    private val analytics: Analytics
): AndroidViewModel(application) {

    companion object {

        /**
         * Pads whole numbers to at least two digits (5 becomes "05"); SecondsTextFlow uses it for
         * every part of the countdown text.
         */
        @JvmField
        val timeFormat = DecimalFormat("00")

        @JvmStatic
        private fun postError(model: BonusesExchangeViewModel, wrapper: ResultWrapper<*>) {
            var errorMessage = ""
            errorMessage = when {
                wrapper is ResultWrapper.Success<*> && (wrapper.value as Response<*>).isError ->
                    (wrapper.value as Response<*>).errorMessage.orEmpty()
                wrapper is ResultWrapper.GenericError ->
                    wrapper.error?.errorMessage.orEmpty()
                else -> ""
            }

            if (errorMessage.isBlank()) {
                errorMessage = model.getStringRes(R.string.app_error_base_text)
            }

            model.messageEvent.setValue(Event(errorMessage))
        }
    }

    /**
     * Values under "bonuses", "lottery_id", "limit_period", "tickets_per_period" and
     * "ticket_price" persist here, so a recreated model can read them even when its arguments are
     * negative.
     */
    val savedState = state

    private val _contentState = MutableLiveData<ContentState>(ContentState.LOADING)
    val contentState get() = _contentState

    private val _successEvent = MutableLiveData<Event<Unit>>()
    val successEvent get() = _successEvent

    private val _messageEvent = MutableLiveData<Event<String>>()
    val messageEvent get() = _messageEvent

    val exchangeInProgress = ObservableBoolean(false)

    val canExchange = ObservableBoolean(false)

    /**
     * Holds ticketsToBuy from the most recent successful load.
     */
    var availableTickets: Int = 0

    /**
     * Starts at 1 and is set back to 1 by each load that reports tickets to buy.
     */
    private val _ticketQuantity = MutableStateFlow(1)
    val ticketQuantity get() = _ticketQuantity

    /**
     * Exists only while a wait is counting down; load() and onCleared cancel it.
     */
    private var timer: CountDownTimer? = null

    /**
     * Whole seconds left before the next purchase; SecondsTextFlow formats them.
     */
    private val _secondsLeft = MutableStateFlow(0L)
    val secondsLeft = _secondsLeft

    private val _description = MutableStateFlow(SpannedString(SpannableStringBuilder().apply { append("") }))
    val description get() = _description

    val ticketNoteHidden = ObservableBoolean(false)

    val multipleTickets = ObservableBoolean(false)

    val notSingleTicket = ObservableBoolean(false)

    init {

        // A negative argument means "keep what is already saved"; only non-negative values
        // overwrite a key.
        if (bonuses >= 0) savedState["bonuses"] = bonuses
        if (lotteryId >= 0) savedState["lottery_id"] = lotteryId
        if (limitPeriod >= 0) savedState["limit_period"] = limitPeriod
        if (ticketsPerPeriod >= 0) savedState["tickets_per_period"] = ticketsPerPeriod
        // A negative price is not stored, so "ticket_price" must then already be in saved state,
        // because the exchange reads it with !!.
        if (ticketPrice >= 0) savedState["ticket_price"] = ticketPrice

        // Without saved values the description uses 0 tickets and a 24-hour period.
        val ticketCount = savedState.get<Int>("tickets_per_period") ?: 0
        val periodLimit = savedState.get<Int>("limit_period") ?: 24
        val context = applicationOf().resources

        val strTicketCount = context.getQuantityString(R.plurals.plural_bonuses_ticket_with_count, ticketCount, ticketCount)
        // A 24-hour period takes the daily-limit wording; any other value, such as 12, is
        // formatted into the per-hours string.
        val strPeriodLimit = when (periodLimit) {
            24 -> getStringRes(R.string.general_daily_limit)
            else -> getStringFormatted(R.string.bonuses_lottery_per_hours, periodLimit)
        }

        val ticketDescription = SpannableStringBuilder().apply {
            append(getStringRes(R.string.bonuses_ticket_can_be_purchased_per))
            append(" ")
            append(strTicketCount)
            append(" ")
            append(strPeriodLimit)
            applyBold(strTicketCount)
            applyBold(strPeriodLimit)
        }

        _description.value = SpannedString(ticketDescription)

        // The first fetch starts as soon as the model is built.
        load()
    }

    override fun onCleared() {
        timer?.cancel()
    }

    fun load() {
        viewModelScope.launch {
            // Cancelling first keeps reloads, including the one from onFinish, from running two
            // timers at once.
            timer?.cancel()
            _contentState.setValue(ContentState.LOADING)
            val lotteryId = savedState.get<Int>("lottery_id")!!
            val result = repository.getLotteryLimits(lotteryId)

            when (result) {
                is ResultWrapper.Success -> {

                    val limits = result.value

                    availableTickets = limits.ticketsToBuy
                    canExchange.set(limits.ticketsToBuy > 0)

                    // With nothing to buy, only canExchange is cleared; quantity and the note
                    // flags keep their earlier values.
                    if (limits.ticketsToBuy > 0) {
                        _ticketQuantity.value = 1
                        ticketNoteHidden.set(false)
                        // For example, 3 tickets sets both multipleTickets and notSingleTicket,
                        // and 1 ticket clears both.
                        multipleTickets.set(limits.ticketsToBuy > 1)
                        notSingleTicket.set(limits.ticketsToBuy != 1)
                    }

                    val intervalS = limits.nextPurchaseInSeconds
                    when {
                        // A wait of zero or less means a purchase is allowed now.
                        intervalS <= 0 -> _contentState.setValue(ContentState.CONTENT)
                        else -> {
                            // A 90-second wait becomes 90000 ms, and each one-second tick
                            // publishes the remaining whole seconds.
                            val intervalMs = intervalS * 1000

                            timer = object: CountDownTimer(intervalMs, 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                    val seconds = millisUntilFinished / 1000
                                    _secondsLeft.value = seconds
                                }

                                // When the wait ends, the limits are fetched again, so the screen
                                // shows whatever state the server now reports.
                                override fun onFinish() {
                                    load()
                                }
                            }.start()

                            // EMPTY stands for the waiting period while the countdown runs.
                            _contentState.setValue(ContentState.EMPTY)
                        }
                    }
                }
                else -> {
                    // Any result other than Success shows the error state, and no timer is
                    // started.
                    _contentState.setValue(ContentState.ERROR)
                }
            }
        }
    }

    fun onExchangeButtonClicked() {
        with(ticketQuantity.value) {

            // BigDecimal keeps the product exact; for example, 2 tickets at 150.0 give 300.0.
            val totalPrice = BigDecimal(this).multiply(BigDecimal(savedState.get<Double>("ticket_price")!!))
            val bonuses = savedState.get<Int>("bonuses")!!
            // A zero total asks for no bonuses, so it needs no division.
            val enoughBonuses = totalPrice.signum() == 0 ||
                    BigDecimal(bonuses).divide(totalPrice, RoundingMode.DOWN).toInt() >= 1

            // The purchase runs only for a positive quantity, with enough bonuses, and when no
            // exchange is flagged as in progress.
            if ((this > 0) && enoughBonuses && !exchangeInProgress.get()) {

                analytics.logEvent("bonuses_exchange_click", null)

                viewModelScope.launch {

                    exchangeInProgress.set(true)

                    val lotteryId = savedState.get<Int>("lottery_id")!!

                    // Each click sends a new random request id.
                    val requestId = UUID.randomUUID().toString()

                    var payload = BonusesTicketPayload(requestId, this@with, lotteryId)

                    val result = repository.purchaseLotteryTicket(payload)

                    when {

                        // Success needs both a Success wrapper and a Response that does not report
                        // an error.
                        result is ResultWrapper.Success && !result.value.isError -> {
                            analytics.logEvent("bonuses_exchange_success", null)
                            _successEvent.setValue(Event(Unit))
                            exchangeInProgress.set(false)
                            return@launch
                        }

                        // A 409 leaves this when and falls through to the retry below.
                        result is ResultWrapper.GenericError && result.code == 409 -> {}

                        else -> {
                            postError(this@BonusesExchangeViewModel, result)
                            exchangeInProgress.set(false)
                            return@launch
                        }
                    }

                    // On a 409 conflict the purchase is retried once with a new request id
                    val session = UUID.randomUUID().toString()

                    // The retry keeps the same request fields and adds the new session value
                    // through withKey.
                    payload = BonusesTicketPayload.withKey(payload, session)

                    val retryResult = repository.purchaseLotteryTicket(payload)

                    when {
                        retryResult is ResultWrapper.Success && !retryResult.value.isError -> {
                            analytics.logEvent("bonuses_exchange_success", null)
                            _successEvent.setValue(Event(Unit))
                        }
                        else -> {
                            postError(this@BonusesExchangeViewModel, retryResult)
                        }
                    }

                    // Only the retry path reaches this line; the earlier branches clear the flag
                    // themselves before they return.
                    exchangeInProgress.set(false)
                }

            } else {
                // A zero quantity or a busy exchange is ignored without a message; only a
                // shortfall in bonuses is reported.
                if (!enoughBonuses) {
                    _messageEvent.setValue(Event(getStringRes(R.string.lottery_no_enough_bonuses)))
                }
            }
        }
    }
}
