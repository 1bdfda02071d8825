/*
 * Drives a pay-in form: it loads the user's balances and email, lets the user pick a balance and
 * type an amount, shows a server-quoted commission and total, and then sends the pay-in request.
 * Each edit of amount goes through sumObserver, which recomputes canPay and pushes the parsed
 * number into amountFlow. After a 400 ms pause, amountFlow either clears the quote or calls
 * checkCommission. The loading and inProgress flags are shared by the quote and the submit path,
 * and onPayInClicked does nothing while either is set. load runs once from init and can be called
 * again to retry.
 */
package agregator.taxi.base.viewmodel.payin

import agregator.taxi.base.R
import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.common.formatAmount
import agregator.taxi.base.common.parseAmount
import agregator.taxi.base.data.model.ContentState
import agregator.bank.taxi.domain.Event
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.Balance
import agregator.taxi.base.data.service.model.PayInRequest
import agregator.taxi.base.data.service.repository.ProfileSafetyRepository
import agregator.taxi.base.data.service.repository.WithdrawRepository
import agregator.taxi.base.viewmodel.app as applicationOf
import agregator.taxi.base.viewmodel.getStringRes

import android.app.Application

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PayInCreateViewModel(
    application: Application,
    private val currencyHandler: CurrencyHandler,
    private val analytics: Analytics,
    private val withdrawRepository: WithdrawRepository,
    private val profileSafetyRepository: ProfileSafetyRepository,
) : AndroidViewModel(application) {

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Holds the latest commission request so that a newer amount, or a zero amount, can cancel it.
     */
    private var commissionJob: Job? = null

    val contentState = MutableLiveData<ContentState>(ContentState.LOADING)
    /**
     * Becomes true when a commission quote fails; nothing in this class sets it back to false.
     */
    var commissionFailed = false
    val balances = MutableLiveData<List<Balance>>()
    val selectedBalance = MutableLiveData<Balance?>()
    val errorEvent = MutableLiveData<Event<String>>()
    val successEvent = MutableLiveData<Event<String>>()

    val amount = ObservableField<String?>()
    val description = ObservableField<String?>()
    val canPay = ObservableBoolean(false)
    val loading = ObservableBoolean(false)
    val amountError = ObservableField("")
    val balanceError = ObservableField("")
    val descriptionError = ObservableField("")

    /**
     * A StateFlow ignores a value equal to its current one, so an edit that parses to the same
     * number does not trigger a new quote.
     */
    val amountFlow = MutableStateFlow(0.00)

    /**
     * Runs on every change of amount; empty or unparseable text counts as 0.00, which clears the
     * quote instead of requesting one.
     */
    private val sumObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            updateCanPay()
            amountFlow.value = amount.get().orEmpty().parseAmount() ?: 0.00
        }
    }

    /**
     * True while a commission quote is running; onPayInClicked refuses to submit until it is false
     * again.
     */
    private val inProgress = AtomicBoolean(false)
    val commissionText = ObservableField<String>()

    val totalText = ObservableField<String>(getStringRes(R.string.pay_in_create_response_total_clean))

    init {
        amount.addOnPropertyChangedCallback(sumObserver)
        load()
        // debounce(400) emits only after the amount has stayed unchanged for 400 ms, so typing 1,
        // 12 and 125 quickly produces a single quote for 125.
        amountFlow
            .filterNotNull()
            .debounce(400)
            .onEach {
                if (it == 0.00) {
                    // The reset is done here because a cancelled quote coroutine stops at its
                    // suspension point and never reaches its own flag reset at the end of
                    // checkCommission.
                    if (commissionJob?.isActive == true) {
                        commissionJob?.cancel()
                        inProgress.set(false)
                        loading.set(false)
                    }
                    commissionText.set("")
                    totalText.set(applicationOf().getString(R.string.pay_in_create_response_total_clean))
                } else {
                    checkCommission(it)
                }
            }
            .launchIn(viewModelScope)
    }

    override fun onCleared() {
        super.onCleared()
        amount.removeOnPropertyChangedCallback(sumObserver)
    }

    private fun updateCanPay() {
        val selected = selectedBalance.value
        val entered = amount.get().orEmpty().parseAmount() ?: 0.00

        val isValid = selected != null && entered > 0.0

        canPay.set(isValid)
    }

    fun checkCommission(amount: Double) {
        // Any older quote is cancelled before the flags are raised again, so only the newest
        // amount can set the texts.
        commissionJob?.cancel()
        inProgress.set(true)
        loading.set(true)
        // The screen is forced back to CONTENT, so an error screen left by a failed quote goes
        // away once a new amount is quoted.
        contentState.value = ContentState.CONTENT
        commissionJob = viewModelScope.launch {
            val response = withdrawRepository.getPayInCommission(amount)
            if (response is ResultWrapper.Success) {
                val resCommission = response.value.commission ?: 0.0
                // The total is computed in BigDecimal and converted back to a double for
                // two-decimal formatting; for example, 100 plus a commission of 2.5 shows 102.5.
                val resTotal: BigDecimal = BigDecimal(amount) + BigDecimal(resCommission)
                commissionText.set(
                    if (resCommission == 0.0) {
                        applicationOf().getString(R.string.pay_in_create_response_commission_zero)
                    } else {
                        applicationOf().getString(
                            R.string.pay_in_create_response_commission,
                            applicationOf().getString(
                                R.string.common_amount_template,
                                resCommission.formatAmount(2, currencyHandler.currency),
                                currencyHandler.getCurrencyLabel(applicationOf())
                            )
                        )
                    }
                )
                totalText.set(
                    if (resCommission == 0.0) {
                        applicationOf().getString(R.string.pay_in_create_response_total_clean)
                    } else {
                        applicationOf().getString(
                            R.string.pay_in_create_response_total,
                            applicationOf().getString(
                                R.string.common_amount_template,
                                resTotal.toDouble().formatAmount(2, currencyHandler.currency),
                                currencyHandler.getCurrencyLabel(applicationOf())
                            )
                        )
                    }
                )
            } else {
                // A failed quote switches the whole screen to ERROR, not just the commission line.
                commissionFailed = true
                contentState.value = ContentState.ERROR
            }
            // This line is reached only when the coroutine was not cancelled.
            inProgress.set(false)
            loading.set(false)
        }
    }

    fun load() {
        viewModelScope.launch {
            // Balances and email safety are fetched one after the other, and both must succeed;
            // otherwise the screen shows ERROR.
            contentState.value = ContentState.LOADING

            val balanceResponse = withdrawRepository.getBalances()
            val safetyResponse = profileSafetyRepository.getEmailSafety()

            if (balanceResponse is ResultWrapper.Success && safetyResponse is ResultWrapper.Success) {
                val email = safetyResponse.value

                // The description is prefilled with the email only when isEmailValid accepts it.
                if (email.isEmailValid()) {
                    description.set(email.email ?: "")
                }

                val allBalances = balanceResponse.value
                balances.value = allBalances

                // A previous selection is matched by taxiAggregatorId against the fresh list. If
                // it is gone, a sole remaining balance is auto-selected; otherwise the selection
                // is cleared and canPay is recomputed.
                val currentSelected = selectedBalance.value
                if (currentSelected != null) {
                    val updatedSelected =
                        allBalances.firstOrNull { it.taxiAggregatorId == currentSelected.taxiAggregatorId }
                    selectedBalance.value = updatedSelected
                    if (updatedSelected != null) {
                        selectBalance(updatedSelected)
                    } else if (balances.value?.size == 1) {
                        selectBalance(balances.value?.single()!!)
                    } else {
                        selectedBalance.value = null
                        updateCanPay()
                    }
                } else {
                    // With no earlier selection, a single balance is chosen automatically; with
                    // several, the user must pick one.
                    if (balances.value?.size == 1) {
                        selectBalance(balances.value?.single()!!)
                    }
                }

                contentState.value = ContentState.CONTENT

            } else {
                contentState.value = ContentState.ERROR
            }
        }
    }

    /**
     * A balance equal to the current one is ignored; any other balance is stored and canPay is
     * recomputed.
     */
    fun selectBalance(balance: Balance) {
        if (selectedBalance.value == balance) return
        selectedBalance.value = balance
        updateCanPay()
    }

    fun onPayInClicked() {
        val alreadyLoading = loading.get()
        val selectedBalance = selectedBalance.value
        val amount = amount.get().orEmpty().trim().toDoubleOrNull() ?: 0.0
        val description = description.get().orEmpty().trim()

        // All three checks run before returning, so every wrong field gets its error text at once;
        // this method sets the error texts but never clears them.
        var isFormValid = true

        if (selectedBalance == null) {
            balanceError.set(getStringRes(R.string.common_field_wrong))
            isFormValid = false
        }

        if (amount == 0.0) {
            amountError.set(getStringRes(R.string.common_field_wrong))
            isFormValid = false
        }

        if (description.isBlank()) {
            descriptionError.set(getStringRes(R.string.common_field_wrong))
            isFormValid = false
        }

        // After validation it also returns silently while a submit or a commission quote is in
        // progress.
        if (!isFormValid || alreadyLoading || inProgress.get()) return

        val amountDouble = this.amount.get().orEmpty().parseAmount() ?: 0.00
        val balance = selectedBalance!!
        // The flag is raised before launching, so a second tap sees it set and returns early.
        loading.set(true)

        viewModelScope.launch {
            analytics.logEvent("pay_in_click", null)
            val payInRequest = PayInRequest(
                balance.taxiAggregatorId,
                this@PayInCreateViewModel.description.get() ?: "",
                amountDouble
            )
            val result = withdrawRepository.sendPayInRequest(payInRequest)
            if (result is ResultWrapper.Success) {
                // A transport success can still carry a business error flag; that case and a
                // transport failure both log pay_in_create_error.
                if (!result.value.isError) {
                    analytics.logEvent("pay_in_created", null)
                    successEvent.value = Event("")
                } else {
                    analytics.logEvent("pay_in_create_error", null)
                    errorEvent.value = Event(result.value.errorMessage ?: "")
                }
            } else {
                analytics.logEvent("pay_in_create_error", null)
                // An error message is taken only from a GenericError; any other failure type
                // produces an empty message.
                errorEvent.value = Event((result as? ResultWrapper.GenericError)?.error?.errorMessage ?: "")
            }
            // The flag is cleared after either outcome, which allows the user to try again.
            loading.set(false)
        }
    }
}
