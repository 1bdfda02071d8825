/*
 * Loads a driver's balances, referral settings, driver config and auto-group progress in one
 * coroutine and publishes them as LiveData for the balance screen. loadBalances runs on
 * construction and again after withdraw or pay-in results, and each call cancels the previous job
 * so only the latest load writes state. Only when all four requests succeed does it fill the list,
 * withdraw summary, progress entries and flags, then look for a new message; any failure sets
 * ERROR. The companion builds the withdraw summary, and a top-level extension pairs progress items
 * with balances.
 */
package agregator.taxi.base.viewmodel

import agregator.bank.taxi.data.prefs.NewMessageHolder
import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.common.SingleLiveEvent
import agregator.taxi.base.common.toSystemZone
import agregator.taxi.base.data.model.AutoGroupProgressBalances
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.data.model.GroupInfo
import agregator.taxi.base.data.model.NewMessage
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.AutoGroupProgressInfo
import agregator.taxi.base.data.service.model.Balance
import agregator.taxi.base.data.service.model.DriverConfig
import agregator.taxi.base.data.service.repository.BalanceRepository
import agregator.taxi.base.data.service.repository.MessageRepository
import agregator.taxi.base.data.service.repository.ReferralsRepository
import agregator.taxi.base.view.ui.adapter.BalanceWithdrawData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BalanceViewModel(
    private val balanceRepository: BalanceRepository,
    private val referralsRepository: ReferralsRepository,
    private val messageRepository: MessageRepository,
    private val newMessageHolder: NewMessageHolder,
    private val appSpecificUtils: AppSpecificUtils,
    val analytics: Analytics
) : ViewModel() {

    val contentState = MutableLiveData(ContentState.LOADING)
    val balances = MutableLiveData<List<Balance>>()
    val isLoaded = MutableLiveData(false)

    val errorEvent = SingleLiveEvent<Int>()

    val referralBonusEnabled = MutableLiveData(false)

    val withdrawData = MutableLiveData<BalanceWithdrawData>()

    val autoGroupProgress = MutableLiveData<AutoGroupProgressBalances>()

    val driverFlag = MutableLiveData(false)

    val newMessage = MutableLiveData<NewMessage>()

    /**
     * Running load, kept so the next loadBalances call can cancel it.
     */
    private var balanceJob: Job? = null

    /**
     * Config from the last fully successful load; null until then.
     */
    var driverConfig: DriverConfig? = null

    val withdrawRequestCode = MutableLiveData<Int>()

    init {
        loadBalances()
    }

    /**
     * Requests messages with argument 1 and shows the first active one if it is recent and its id
     * is above the stored last id; returns at once if newMessage already holds NoMessage.
     */
    private suspend fun loadNewMessage() {
        if (newMessage.value == NewMessage.NoMessage) return

        val messagesResult = messageRepository.getMessages(1)
        if (messagesResult is ResultWrapper.Success) {
            val messages = messagesResult.value.messages

            val nowZone = LocalDateTime.now()
            var message = messages.firstOrNull { it.isActive }

            // Messages older than 30 days (or without a date) are not shown
            message?.let {
                // A missing date falls back to 31 days ago, so such a message is always dropped
                // below.
                val dateParkDate =
                    it.dateParkZone?.dateTimeUTC?.toSystemZone() ?: nowZone.minusDays(31L)
                val daysToPark = ChronoUnit.DAYS.between(dateParkDate, nowZone)
                // DAYS.between counts whole days, so a message exactly 30 days old is kept and one
                // 31 days old is dropped.
                if (daysToPark > 30L) {
                    message = null
                }
            }

            val lastMessageId = newMessageHolder._lastMessageId
            // Any negative stored id becomes -1, so then every message with id 0 or more counts as
            // new.
            val newMessagePrefs = lastMessageId.takeIf { it >= 0L } ?: -1L

            if (message != null && message!!.id > newMessagePrefs) {
                newMessage.value = NewMessage.Message(message!!)
                analytics.logEvent("balance_message_shown", null)
            }
        }
    }

    companion object {
    /**
     * Only non-bonus balances count. Example: a non-bonus 100 with totalBalanceAllowed 80 plus a
     * bonus 50 gives totalSum 100, withdrawable 80 and flag true; if every balance is bonus, both
     * sums are 0.0 and the flag is false.
     */
    fun buildWithdrawData(balances: List<Balance>): BalanceWithdrawData {
        val notPayoutFines = balances.any { !it.isBonusPayout }
        val totalSum = balances.filter { !it.isBonusPayout }.sumOf { it.balance }
        val totalSumForWithdraw =
            balances.firstOrNull { !it.isBonusPayout }?.totalBalanceAllowed ?: 0.0

        return BalanceWithdrawData(
            totalSum,
            totalSumForWithdraw,
            LocalDateTime.now(),
            notPayoutFines
        )
    }
    }

    fun onWithdrawActivityResult() = loadBalances(true)

    fun onPayInActivityResult() = loadBalances(true)

    /**
     * With isCheckInProgress true the screen is not switched to LOADING, so current content stays
     * visible during the reload; the four requests run one after another.
     */
    fun loadBalances(isCheckInProgress: Boolean = false) {
        // Cancelling first keeps an older, slower load from overwriting newer results.
        balanceJob?.cancel()
        balanceJob = viewModelScope.launch {
            if (!isCheckInProgress) {
                contentState.value = ContentState.LOADING
            }
            isLoaded.value = false
            val balancesResult = balanceRepository.getBalances()
            val referralResult = referralsRepository.getReferralSettings()
            val driverConfigResult = balanceRepository.getDriverConfig()
            val autoGroupProgressResult = balanceRepository.getAutoGroupProgress()

            // Partial success is not shown; any single failed request leads to ERROR.
            if (balancesResult is ResultWrapper.Success && referralResult is ResultWrapper.Success
                && driverConfigResult is ResultWrapper.Success
                && autoGroupProgressResult is ResultWrapper.Success
            ) {
                val config = driverConfigResult.value
                driverConfig = config
                val isBonusVisible = config.bonusesVisible ?: false
                val totalList = balancesResult.value

                // Bonus payout entries are hidden unless the config sets bonusesVisible to true;
                // null counts as false.
                val balancesList = if (isBonusVisible)
                    totalList
                else
                    totalList.filter { !it.isBonusPayout }

                val currentBonusBalance = balancesList.find {
                    it.aggregatorId == appSpecificUtils.neti_aggregator_id
                }
                // The referral bonus is offered only if referrals are enabled and no shown balance
                // has the aggregator id given by appSpecificUtils.
                val referralBonusEnabledValue =
                    referralResult.value.isEnabled && currentBonusBalance == null
                var listSize = balancesList.size
                // An offered referral bonus counts as one item, so zero balances with referrals on
                // still give CONTENT instead of EMPTY.
                if (referralBonusEnabledValue && listSize < 1) listSize = 1

                val autoGroupProgressList = autoGroupProgressResult.value?.items ?: emptyList()
                autoGroupProgress.value =
                    AutoGroupProgressBalances.create(balancesList, autoGroupProgressList)
                referralBonusEnabled.value = referralBonusEnabledValue
                balances.value = balancesList
                withdrawData.value = buildWithdrawData(balancesList)
                driverFlag.value = config.payInAllowedNew ?: false

                // The message lookup runs before contentState is set, so the screen keeps its
                // previous state until this request returns.
                loadNewMessage()

                contentState.value = when {
                    listSize > 0 -> ContentState.CONTENT
                    else -> ContentState.EMPTY
                }
                isLoaded.value = true
            } else {
                // isLoaded stays false and the earlier LiveData values are left unchanged.
                contentState.value = ContentState.ERROR
            }
        }
    }
}

/**
 * One entry per progress item whose driver aggregator is among the shown balances; the balance
 * gives the current group and the titles.
 */
fun AutoGroupProgressBalances.Companion.create(
    balances: List<Balance>,
    progress: List<AutoGroupProgressInfo>,
): AutoGroupProgressBalances = AutoGroupProgressBalances(
    progress.mapNotNull { info ->
        balances.find { it.driverAggregatorId == info.aggregatorId }?.let { balance ->
            GroupInfo(
                currentGroupId = balance.taGroupId,
                taNextGroupId = info.taGroupId,
                conditionName = info.conditionName,
                conditionValue = info.conditionValue,
                title = info.title,
                aggregatorId = info.aggregatorId,
                currentValue = info.currentValue,
                balanceTitle = balance.title,
                balanceTaAggregatorId = balance.taxiAggregatorId,
                balanceAggregatorId = balance.aggregatorId,
            )
        }
    }
)
