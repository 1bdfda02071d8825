/*
 * Drives the withdrawal code confirmation screen. On creation it starts a countdown (30 s in push
 * mode, 60 s otherwise) that publishes the remaining millis to timerMillis, and in push mode it
 * requests a new code when the countdown finishes. A code typed, read from SMS or delivered by
 * push goes through confirmSmsCode. That method sends the code with the route's card, aggregator,
 * amount and transaction id to the repository and reports the outcome on successFlow or errorFlow.
 * requestNewCode asks the repository to cancel the transaction and leaves push mode. Two
 * AtomicBoolean flags keep each operation from overlapping with itself.
 */
package agregator.taxi.base.viewmodel.withdraw

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.model.withdraw.WithdrawDataRoute
import agregator.taxi.base.data.service.model.TransactionPushPayload
import agregator.taxi.base.data.service.repository.WithdrawRepository
import agregator.taxi.base.view.ui.fragment.withdraw.WithdrawCodeConfirmationFragmentArgs
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class WithdrawCodeConfirmationViewModel(
    savedStateHandle: SavedStateHandle,
    private val withdrawRepository: WithdrawRepository,
    val analytics: Analytics,
) : ViewModel() {

    /**
     * Parsed from saved state; args.data is the route that every repository call and the success
     * result are built from.
     */
    val args = WithdrawCodeConfirmationFragmentArgs.fromSavedStateHandle(savedStateHandle)
    val contentState = MutableLiveData(ContentState.LOADING)
    var pushPayload: TransactionPushPayload? = null
    /**
     * -1 is the value before the first tick and while or after a new code is requested
     * successfully, and 0 when the countdown ends or that request fails.
     */
    val timerMillis = MutableLiveData<Long>(-1)
    val isSending = MutableLiveData(false)
    /**
     * Starts from the route but is switched to false by requestNewCode, and confirmSmsCode reads
     * it to pick push or SMS analytics events.
     */
    val isPushMode = MutableLiveData(false)
    private val smsSent = AtomicBoolean(false)
    private val isConfirming = AtomicBoolean(false)
    private var confirmJob: Job? = null

    private var nextTryTimer: CountDownTimer? = null
    val errorFlow = MutableSharedFlow<String>()
    val successFlow = MutableSharedFlow<WithdrawDataRoute.Success>()
    /**
     * Set when the route carries a popup; while true, pushed codes are only stored in pushPayload.
     */
    var hasPendingPush = false

    init {
        isPushMode.value = args.data.isPush
        nextTryTimer?.cancel()
        val nextTryTimerDuration = if (args.data.isPush) 30_000L else 60_000L

        // LiveData.value requires the main thread, so this relies on the timer being created
        // there, where its callbacks then run.
        nextTryTimer = object : CountDownTimer(nextTryTimerDuration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timerMillis.value = millisUntilFinished
            }

            // The automatic fallback happens only in push mode; in SMS mode the countdown just
            // reaches 0.
            override fun onFinish() {
                timerMillis.value = 0
                if (args.data.isPush) {
                    analytics.logEvent("withdraw_push_timer_finish", null)
                    requestNewCode()
                }
            }
        }.start()

        if (args.data.popup != null) {
            hasPendingPush = true
        }

        contentState.value = ContentState.CONTENT
    }

    override fun onCleared() {
        // Stops the timer so onFinish cannot call requestNewCode after the scope is gone.
        nextTryTimer?.cancel()
    }

    // The members below are called by the fragment.
    fun logEvent(event: String) {
        analytics.logEvent(event, null)
    }

    /**
     * A code read from the SMS (digits only) is confirmed as if typed.
     */
    fun handleSmsCode(smsCode: String?) {
        // Null or blank input is ignored.
        if (!smsCode.isNullOrBlank()) confirmSmsCode(smsCode, false)
    }

    /**
     * A code from push is kept while the popup waits for the driver's answer; otherwise it is
     * confirmed at once.
     */
    fun registerTransactionCodePayload(payload: TransactionPushPayload) {
        pushPayload = payload
        // A null code is passed on as an empty string.
        if (!hasPendingPush) confirmSmsCode(payload.code ?: "", false)
    }

    fun confirmSmsCode(fiveDigitCode: String, fromSmsClick: Boolean) {
        // A call made while a confirmation is running is dropped, not queued. For example, if an
        // SMS and a push code arrive together, only the first is sent.
        if (isConfirming.compareAndSet(false, true)) {
            confirmJob?.cancel()
            confirmJob = viewModelScope.launch {
                if (fromSmsClick) analytics.logEvent("withdraw_sms_confirm_click", null)
                val route = args.data
                val card = route.card
                val negativeSum = route.negativeSum
                val transactionId = route.transactionId
                // Falls back to the route's flag only when the LiveData holds null.
                val isPush = isPushMode.value ?: route.isPush
                contentState.value = ContentState.LOADING
                val withdrawResponse = withdrawRepository.createWithdrawRequest(
                    cardId = card.id,
                    aggregatorId = route.balance.taxiAggregatorId,
                    amount = negativeSum,
                    tranRequestId = transactionId,
                    smsCode = fiveDigitCode
                )
                // A Success whose value has isError set goes to the error branch; its message is
                // empty because it is not a GenericError.
                if (withdrawResponse is ResultWrapper.Success && !withdrawResponse.value.isError) {
                    if (isPush) analytics.logEvent("withdraw_push_save_success", null)
                    else analytics.logEvent("withdraw_sms_save_success", null)
                    analytics.logEvent("withdraw_save_success", null)
                    contentState.value = ContentState.CONTENT
                    // With default settings, emit waits for active collectors, and the event is
                    // lost if none is collecting.
                    successFlow.emit(
                        WithdrawDataRoute.Success(
                            card = route.card,
                            negativeSum = route.negativeSum,
                            transactionId = transactionId,
                            commissionInfo = route.commissionInfo,
                            balanceCommissionInfo = route.balanceCommissionInfo,
                        )
                    )
                } else {
                    if (isPush) analytics.logEvent("withdraw_error_push_save", null)
                    else analytics.logEvent("withdraw_error_sms_save", null)
                    contentState.value = ContentState.CONTENT
                    val message =
                        (withdrawResponse as? ResultWrapper.GenericError)?.error?.errorMessage ?: ""
                    errorFlow.emit(message)
                }
                // Released only after the result is emitted, so the next confirmation can start
                // once this one completes.
                isConfirming.set(false)
            }
        }
    }

    fun requestNewCode() {
        if (smsSent.compareAndSet(false, true)) {
            viewModelScope.launch {
                val transactionId = args.data.transactionId
                timerMillis.value = -1
                isSending.value = true
                // Confirmations made after this point log SMS events.
                isPushMode.value = false
                val cancelResponse = withdrawRepository.cancelWithdrawal(transactionId)
                if (cancelResponse is ResultWrapper.Success && !cancelResponse.value.isError) {
                    timerMillis.value = -1
                } else {
                    // A failed cancel sets 0 instead of -1.
                    timerMillis.value = 0
                    val message =
                        (cancelResponse as? ResultWrapper.GenericError)?.error?.errorMessage ?: ""
                    errorFlow.emit(message)
                }
                isSending.value = false
                smsSent.set(false)
            }
        }
    }
}
