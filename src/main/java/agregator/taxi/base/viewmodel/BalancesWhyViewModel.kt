/*
 * Builds the explanation screen's data for each non-bonus balance that arrives in saved state.
 * Load runs once from init and can be called again. It fetches the current balances, then requests
 * one commission lookup per input balance. It pairs each result with its balance and publishes
 * everything through LiveData. contentState moves from LOADING to EMPTY, ERROR or CONTENT.
 */
package agregator.taxi.base.viewmodel

import agregator.bank.taxi.domain.Event
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.AggregatorCommissionInfo
import agregator.taxi.base.data.service.model.Balance
import agregator.taxi.base.data.service.repository.BalanceRepository
import agregator.taxi.base.data.service.repository.WithdrawRepository
import agregator.taxi.base.view.ui.dialog.BalancesWhyBottomSheetInput
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDateTime
import kotlinx.coroutines.launch

class BalancesWhyViewModel(
  val savedStateHandle: SavedStateHandle,
  val balanceRepository: BalanceRepository,
  val withdrawRepository: WithdrawRepository
) : ViewModel() {

  /**
   * Starts as LOADING so observers see a loading state before the first coroutine step runs.
   */
  val contentState = MutableLiveData(ContentState.LOADING)
  val balancesWhyInfo = MutableLiveData<List<BalanceWhyInfo>>()
  val balances = MutableLiveData<List<Balance>>()
  /**
   * Holds the same remote list as balances, wrapped in Event.
   */
  val balancesEvent = MutableLiveData<Event<List<Balance>>>()

  init {
    load()
  }

  fun load() {
    viewModelScope.launch {
      contentState.value = ContentState.LOADING

      // The !! throws NullPointerException inside the coroutine if the "input" entry is absent.
      val input = savedStateHandle.get<BalancesWhyBottomSheetInput>("input")!!

      val currentBalances = input.balances.filterNot(Balance::isBonusPayout)

      // If every input balance is a bonus payout, the result is EMPTY and no repository call is
      // made.
      if (currentBalances.isEmpty()) {
        contentState.value = ContentState.EMPTY
        return@launch
      }

      val balancesResponse = balanceRepository.getBalances()

      if (balancesResponse !is ResultWrapper.Success) {
        contentState.value = ContentState.ERROR
        return@launch
      }

      val remoteBalances = balancesResponse.value

      // A nonzero taGroupId selects the group-specific lookup, while 0 falls back to the
      // aggregator-wide commission; the calls run one after another.
      val commissionsResponse = currentBalances.map { balance ->
        if (balance.taGroupId != 0L) {
          withdrawRepository.getCommissionInfo(balance.taGroupId, balance.taxiAggregatorId)
        } else {
          withdrawRepository.getAggregatorCommission(balance.taxiAggregatorId)
        }
      }

      // One failed lookup out of several still yields ERROR and publishes nothing.
      if (commissionsResponse.any { it !is ResultWrapper.Success }) {
        contentState.value = ContentState.ERROR
        return@launch
      }

      // Commission results are paired with the input balances by position
      val balancesWhyInfo = commissionsResponse
        .mapIndexed { index, response ->
          val pair = (response as ResultWrapper.Success<Pair<AggregatorCommissionInfo, LocalDateTime>>).value
          // Each response was requested for the currentBalances entry at the same index.
          BalanceWhyInfo(currentBalances[index], pair.first)
        }

      this@BalancesWhyViewModel.balancesWhyInfo.value = balancesWhyInfo
      this@BalancesWhyViewModel.balances.value = remoteBalances
      balancesEvent.value = Event(remoteBalances)

      // CONTENT is set last, after all three data fields hold values.
      contentState.value = ContentState.CONTENT
    }
  }
}
