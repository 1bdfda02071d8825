/*
 * Starts a withdrawal from the selected balance to the selected card. After checking the
 * selection, the minimum balance and the entered amount, it requests a withdraw transaction with
 * the amount negated. If the transaction uses no SMS, it is saved at once with a fixed code.
 * Otherwise the negated amount goes into pendingSum, any popup is emitted, and the screen waits at
 * status 12 for a typed code. When a push is expected instead, a 30-second countdown runs at
 * status 17, and its timeout cancels the transaction if no code arrived.
 */
package agregator.taxi.base.viewmodel

import agregator.taxi.base.common.formatAmount
import agregator.taxi.base.common.parseAmount
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.model.TransactionPopupData
import agregator.taxi.base.data.service.model.PopupButtons
import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import kotlinx.coroutines.launch

fun WithdrawViewModel.onWithdrawClicked(inputSum: String?) {
    viewModelScope.launch {
        analytics.logEvent("withdraw_button_click", null)
        val selectedBalance = selectedBalance.value
        val selectedCard = selectedCard.value
        // A missing commission is reported the same way as a missing balance, with event 23.
        val commission = commissionInfo.value?.first
        if (selectedBalance == null || commission == null) {
            errorEvent.value = 23 to null
            analytics.logEvent("withdraw_error_balance_not_selected", null)
            return@launch
        }
        if (selectedCard == null) {
            errorEvent.value = 24 to null
            analytics.logEvent("withdraw_error_card_not_selected", null)
            return@launch
        }
        // The amount is parsed before the balance check but only tested after it. A balance below
        // the minimum is therefore reported even when the amount cannot be parsed.
        val parsedSum = inputSum?.parseAmount()

        // The minimum is the single-withdrawal minimum plus retirement. Example: onceMinimum 100
        // and retirement 50 give 150, so a balance of 120 is rejected with event 26. Its text
        // joins the four formatted amounts with spaces.
        val minimumBalans = commission.onceMinimum + commission.retirement

        if (selectedBalance.balance < minimumBalans) {
            errorEvent.value =
                26 to listOf(
                    selectedBalance.balance.formatAmount(1, currencyHandler.currency),
                    minimumBalans.formatAmount(1, currencyHandler.currency),
                    commission.onceMinimum.formatAmount(1, currencyHandler.currency),
                    commission.retirement.formatAmount(1, currencyHandler.currency)
                ).joinToString(" ")
            analytics.logEvent("withdraw_error_balance_to_small", null)
            return@launch
        }
        if (parsedSum == null) {
            errorEvent.value = 25 to null
            analytics.logEvent("withdraw_error_sum_incorrect", null)
            return@launch
        }
        // The withdrawal is sent as a negative amount
        val minusOneSum = BigDecimal(parsedSum).negate().toDouble()
        screenStatus.value = 10
        val transactionResult = withdrawRepository.getWithdrawTransaction(
            cardId = selectedCard.id,
            aggregatorId = selectedBalance.taxiAggregatorId,
            sum = minusOneSum
        )
        // A network failure sets status 11 and an invalid token raises 20. A server error raises
        // 11 with its message and reloads.
        if (transactionResult !is ResultWrapper.Success) {
            when (transactionResult) {
                is ResultWrapper.NetworkError -> {
                    screenStatus.value = 11
                    analytics.logEvent("withdraw_error_tran_network", null)
                }

                is ResultWrapper.TokenInvalidError -> {
                    analytics.logEvent("withdraw_error_tran_token", null)
                    errorEvent.value =
                        20 to null
                }

                is ResultWrapper.GenericError -> {
                    errorEvent.value = 11 to transactionResult.error?.errorMessage
                    screenStatus.value = 11
                    analytics.logEvent("withdraw_error_tran", null)
                    loadBalancesAndCards()
                }
                // The check above rules out Success, but the compiler wants the branch.
                else -> {}
            }
            return@launch
        }
        val tranactionData = transactionResult.value
        // Stored before branching, so the push timeout and the code confirmations can find this
        // transaction.
        transactionId = tranactionData.id
        // Neither SMS flag is set, so the withdrawal is saved at once in a separate coroutine:
        // status 16 on success, 14 on failure. pendingSum is never set on this path.
        if (!tranactionData.isSmsEnabled && !tranactionData.isSmsOnly) {
            analytics.logEvent("withdraw_no_sms_tran_success", null)
            val cardId = selectedCard.id
            val aggregatorId = selectedBalance.taxiAggregatorId
            viewModelScope.launch {
                screenStatus.value = 10
                val saveResult = withdrawRepository.createWithdrawRequest(
                    cardId = cardId,
                    aggregatorId = aggregatorId,
                    amount = minusOneSum,
                    tranRequestId = tranactionData.id,
                    smsCode = "0000"
                )
                if (saveResult !is ResultWrapper.Success) {
                    if (saveResult is ResultWrapper.NetworkError) {
                        analytics.logEvent("withdraw_error_no_sms_save_network", null)
                        screenStatus.value = 14
                    } else if (saveResult is ResultWrapper.TokenInvalidError) {
                        analytics.logEvent("withdraw_error_no_sms_save_token", null)
                        errorEvent.value = 20 to null
                    } else if (saveResult is ResultWrapper.GenericError) {
                        analytics.logEvent("withdraw_error_no_sms_save", null)
                        errorEvent.value = 14 to
                                saveResult.error?.errorMessage
                        loadBalancesAndCards()
                    }
                    return@launch
                }
                val result = saveResult.value
                if (!result.isError) {
                    screenStatus.value = 16
                    analytics.logEvent("withdraw_no_sms_save_success", null)
                    analytics.logEvent("withdraw_save_success", null)
                    errorEvent.value = 16 to null
                    this@onWithdrawClicked.transactionId = null
                    this@onWithdrawClicked.pendingSum = null
                    loadBalancesAndCards()

                } else {
                    analytics.logEvent("withdraw_error_no_sms_save_field", null)
                    errorEvent.value = 14 to result.errorMessage
                    loadBalancesAndCards()
                }
            }
            return@launch
        }

        // The confirmation paths report event 25 while this is null.
        pendingSum = minusOneSum

        //Begin transactions for receive sms code
        val newPopupData = tranactionData.activePopup
        // SMS-only transactions, and ones with _waitingPush null or false, stop at status 12 to
        // wait for a typed code. Any other transaction falls through to the push countdown.
        if (
            tranactionData.isSmsOnly ||
            tranactionData._waitingPush == null ||
            tranactionData._waitingPush == false
        ) {
            if (newPopupData != null) {
                // With no buffer, emit suspends until active collectors take the popup. The status
                // change after it waits for them.
                popupFlow.emit(
                    TransactionPopupData(
                        buttons = newPopupData.buttons ?: PopupButtons(null, null),

                        newPopupData.items ?: listOf()
                    )
                )
            } else {
                analytics.logEvent("withdraw_sms_tran_success", null) // общая (не пуш)
            }
            screenStatus.value = 12
            return@launch
        } else {
            if (newPopupData != null) {
                popupFlow.emit(
                    TransactionPopupData(
                        buttons = newPopupData.buttons ?: PopupButtons(null, null),

                        newPopupData.items ?: listOf()
                    )
                )
            } else {
                analytics.logEvent("withdraw_push_tran_success", null)
            }
        }

        // Cancelling any earlier wait leaves only one countdown driving countdownMillis and the
        // timeout.
        pushTimer?.cancel()
        // A 30 s window with 1 s ticks. countdownMillis receives the remaining milliseconds.
        pushTimer = object : CountDownTimer(30 * 1000, 1000) {
            override fun onFinish() {
                countdownMillis.value = 0L
                // The timeout acts only while the screen is still at status 17. A code being saved
                // sets 10 first, so that case is skipped.
                if (screenStatus.value == 17) {
                    analytics.logEvent("withdraw_push_timer_finish", null)
                    // No push code arrived in time: ask for the code via SMS
                    transactionId?.let { transactionId ->
                        viewModelScope.launch {
                            screenStatus.value = 10
                            val cancelWithdrawal =
                                withdrawRepository.cancelWithdrawal(transactionId = transactionId)
                            // A network failure on cancel sets status and event 18. Other failures
                            // raise 18 with any server message and reload. A successful cancel
                            // raises 31 and returns to status 12, the same state as the SMS path.
                            if (cancelWithdrawal !is ResultWrapper.Success) {
                                if (cancelWithdrawal is ResultWrapper.NetworkError) {
                                    screenStatus.value = 18
                                    errorEvent.value = 18 to null
                                } else {
                                    errorEvent.value = 18 to
                                            (cancelWithdrawal as? ResultWrapper.GenericError)?.error?.errorMessage
                                    this@onWithdrawClicked.loadBalancesAndCards()
                                }
                                return@launch
                            }
                            if (!cancelWithdrawal.value.isError) {
                                errorEvent.value = 31 to null
                                screenStatus.value = 12
                            } else {
                                screenStatus.value = 18
                                errorEvent.value = 18 to cancelWithdrawal.value.errorMessage
                            }
                        }
                    } ?: loadBalancesAndCards()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                countdownMillis.value = millisUntilFinished
            }
        }
        pushTimer?.start()
        // Set after start, and it is the value onFinish checks.
        screenStatus.value = 17
    }
}
