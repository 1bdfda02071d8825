/*
 * Loads limits for a chosen balance in two steps: first commission info or group balance limits,
 * then the driver config. Only after both succeed does state become Loaded. onItemClick must store
 * the balance before loadLimits reads it, so the order of calls matters. A failure at either step
 * sets state to an error built from the result wrapper.
 */
package agregator.taxi.base.viewmodel

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.SingleLiveEvent
import agregator.taxi.base.common.State
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.model.toErrorType
import agregator.taxi.base.data.service.model.AggregatorCommissionInfo
import agregator.taxi.base.data.service.model.Balance
import agregator.taxi.base.data.service.repository.TariffLimitsRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TariffLimitsViewModel(
    val analytics: Analytics,
    private val repository: TariffLimitsRepository
) : ViewModel() {

    val events = SingleLiveEvent<Any>()
    val state = MutableLiveData<State>(State.Loading)

    val balance = MutableLiveData<Balance>()
    val commissionInfo = MutableLiveData<AggregatorCommissionInfo>()

    val driverConfigEnabled = MutableLiveData<Boolean>(false)

    /**
     * Runs only after limits load successfully and is the only place that sets Loaded, so the
     * screen stays in Loading until this call answers.
     */
    private suspend fun loadDriverConfig() {
        when (val driverConfigResult = repository.getDriverConfig()) {
            is ResultWrapper.Success -> {
                // A missing sbpAllowed value counts as disabled.
                driverConfigEnabled.value = driverConfigResult.value.sbpAllowed ?: false
                state.value = State.Loaded(false)
            }
            else -> {
                state.value = State.Error(driverConfigResult.toErrorType(), null)
            }
        }
    }

    // The tapped balance is kept for the limits screen, its
    // limits start loading, and the event opens it.
    fun onItemClick(balance: Balance) {
        this.balance.value = balance
        loadLimits()
        events.value = Unit
    }

    fun loadLimits() {
        viewModelScope.launch {
            // With no balance stored, no request is made and state is left as it was.
            val balance = this@TariffLimitsViewModel.balance.value ?: return@launch
            state.value = State.Loading

            // Without a group the limits come from the aggregator's commission info
            val commissionInfoResult = if (balance.taGroupId == 0L) {
                repository.getCommissionInfo(balance.taxiAggregatorId)
            } else {
                repository.getBalanceLimits(balance.taGroupId, balance.taxiAggregatorId)
            }

            when (commissionInfoResult) {
                is ResultWrapper.Success -> {
                    commissionInfo.value = commissionInfoResult.value
                    // Suspends in the same coroutine, so state leaves Loading only once the config
                    // result is in.
                    loadDriverConfig()
                }
                else -> {
                    state.value = State.Error(commissionInfoResult.toErrorType(), null)
                }
            }
        }
    }
}
