/*
 * Completes a pending withdrawal with an SMS code. It checks the selected balance, card, pending
 * sum and stored transaction id, then sends createWithdrawRequest with the given code. The outcome
 * maps to status 13 or 15 with matching events, and an analytics event is logged for every branch.
 * Unlike the push path, it leaves the push countdown running.
 */
package agregator.taxi.base.viewmodel

import agregator.taxi.base.data.model.ResultWrapper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * When not triggered by a click, event 32 is raised first, with the code itself as its text.
 */
fun WithdrawViewModel.onConfirmSmsCode(isClickEvent: Boolean, smsCode: String?) {
    viewModelScope.launch {
        if (isClickEvent) {
            analytics.logEvent("withdraw_sms_confirm_click", null)
        } else {
            errorEvent.value = 32 to smsCode
        }
        // cardsValue holds the selected balance.
        val cardsValue = selectedBalance.value
        val cardValue = selectedCard.value
        val sumValue = pendingSum
        val transactionIdValue = transactionId
        // Missing state gives events 23, 24 or 25 and status 8, and clears the pending fields.
        if (cardsValue == null) {
            errorEvent.value = 23 to null
            screenStatus.value = 8
            transactionId = null
            pendingSum = null
            analytics.logEvent("withdraw_error_sms_save_balance", null)
            return@launch
        }
        if (cardValue == null) {
            errorEvent.value = 24 to null
            screenStatus.value = 8
            transactionId = null
            pendingSum = null
            analytics.logEvent("withdraw_error_sms_save_card", null)
            return@launch
        }
        if (sumValue == null || transactionIdValue == null) {
            errorEvent.value = 25 to null
            screenStatus.value = 8
            transactionId = null
            pendingSum = null
            analytics.logEvent("withdraw_error_sms_save_sum", null)
            return@launch
        }
        screenStatus.value = 10
        // smsCode may be null and is passed on unchanged.
        val saveResult = withdrawRepository.createWithdrawRequest(
            cardId = cardValue.id,
            aggregatorId = cardsValue.taxiAggregatorId,
            amount = sumValue,
            tranRequestId = transactionIdValue,
            smsCode = smsCode
        )
        // A network failure only sets status 13, and an invalid token only raises 20. Neither
        // reloads, so the pending sum and id remain for another attempt.
        if (saveResult !is ResultWrapper.Success) {
            if (saveResult is ResultWrapper.NetworkError) {
                screenStatus.value = 13
                analytics.logEvent("withdraw_error_sms_save_network", null)
            } else if (saveResult is ResultWrapper.TokenInvalidError) {
                errorEvent.value = 20 to null
                analytics.logEvent("withdraw_error_sms_save_token", null)
            } else if (saveResult is ResultWrapper.GenericError) {
                errorEvent.value = 13 to saveResult.error?.errorMessage
                screenStatus.value = 13
                analytics.logEvent("withdraw_error_sms_save", null)
            }
            return@launch
        }
        val result = saveResult.value
        // Success clears the pending fields and reloads. A rejection in the result shows event 13
        // with its message and also reloads.
        if (!result.isError) {
            screenStatus.value = 15
            analytics.logEvent("withdraw_sms_save_success", null)
            analytics.logEvent("withdraw_save_success", null)
            errorEvent.value = 15 to null
            transactionId = null
            pendingSum = null
            loadBalancesAndCards()
        } else {
            errorEvent.value = 13 to result.errorMessage
            analytics.logEvent("withdraw_error_sms_save_field", null)
            loadBalancesAndCards()
        }
    }
}
