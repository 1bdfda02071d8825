/*
 * Completes a pending withdrawal with a confirmation code delivered by push. It stops the push
 * wait started by onWithdrawClicked, then checks that a balance, a card, the pending sum and a
 * transaction id are present. It then calls createWithdrawRequest with the payload's code. Success
 * clears the pending state and reloads. A save rejected in its result reports error 13 and
 * reloads. A failed call reports status or error 13, or 20 for an invalid token, without
 * reloading.
 */
package agregator.taxi.base.viewmodel

import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.TransactionPushPayload
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The transactionId argument, not the stored field, is checked and sent. The field is only cleared
 * here.
 */
fun WithdrawViewModel.onCodeFromPushReceived(
    transactionId: Long?,
    payload: TransactionPushPayload
) {
    viewModelScope.launch {
        // Cancelling first keeps the push wait's onFinish from cancelling this transaction while
        // the code is being saved.
        pushTimer?.cancel()
        countdownMillis.value = null
        // Local copies let the null checks smart-cast and fix the values sent across the
        // suspending call.
        val selectedBalance = selectedBalance.value
        val selectedCard = selectedCard.value
        val pendingSum = pendingSum
        // Each missing piece has its own event (23 balance, 24 card, 25 sum or id). Each one
        // returns the screen to status 8 and drops the pending state.
        if (selectedBalance == null) {
            errorEvent.value = 23 to null
            screenStatus.value = 8
            this@onCodeFromPushReceived.transactionId = null
            this@onCodeFromPushReceived.pendingSum = null
            return@launch
        }
        if (selectedCard == null) {
            errorEvent.value = 24 to null
            screenStatus.value = 8
            this@onCodeFromPushReceived.transactionId = null
            this@onCodeFromPushReceived.pendingSum = null
            return@launch
        }
        if (pendingSum == null || transactionId == null) {
            errorEvent.value = 25 to null
            screenStatus.value = 8
            this@onCodeFromPushReceived.transactionId = null
            this@onCodeFromPushReceived.pendingSum = null
            return@launch
        }
        screenStatus.value = 10
        val saveResult = withdrawRepository.createWithdrawRequest(
            cardId = selectedCard.id,
            aggregatorId = selectedBalance.taxiAggregatorId,
            amount = pendingSum,
            tranRequestId = transactionId,
            smsCode = payload.code
        )
        if (saveResult !is ResultWrapper.Success) {
            if (saveResult is ResultWrapper.NetworkError) {
                screenStatus.value = 13
                analytics.logEvent("withdraw_error_push_save_network", null)
            } else if (saveResult is ResultWrapper.TokenInvalidError) {
                errorEvent.value = 20 to null
            } else if (saveResult is ResultWrapper.GenericError) {
                errorEvent.value = 13 to saveResult.error?.errorMessage
                screenStatus.value = 13
                analytics.logEvent("withdraw_error_push_save", null)
            }
            return@launch
        }
        val result = saveResult.value
        // Both outcomes reload, and loadBalancesAndCards clears the pending fields as well; only
        // success also shows status and event 15.
        if (!result.isError) {
            screenStatus.value = 15
            analytics.logEvent("withdraw_push_save_success", null)
            analytics.logEvent("withdraw_save_success", null)
            errorEvent.value = 15 to null
            this@onCodeFromPushReceived.transactionId = null
            this@onCodeFromPushReceived.pendingSum = null
            loadBalancesAndCards()
        } else {
            errorEvent.value = 13 to result.errorMessage
            analytics.logEvent("withdraw_error_push_save_field", null)
            loadBalancesAndCards()
        }
    }
}
