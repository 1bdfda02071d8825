/*
 * Loads the bonus balance, the ticket count and the lottery info in one coroutine, turns them into
 * LotteryData and a ContentState for the screen, and sets up the countdown to the lottery event.
 * The countdown is driven by a LotteryCountDownTimer that writes the remaining days, hours,
 * minutes and seconds into the state flows below. The timer is kept in a field so that a later
 * load, or clearing the view model, can cancel it. While a load is in progress its state is
 * LOADING, and reload does nothing until that load ends.
 */
package agregator.taxi.base.viewmodel.bonus

import agregator.taxi.base.R
import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.model.bonus.LotteryData
import agregator.taxi.base.data.service.repository.BalanceRepository
import agregator.taxi.base.data.service.repository.BonusesRepository
import agregator.taxi.base.viewmodel.getString as getStringRes
import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.text.DecimalFormat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class BonusesLotteryViewModel(
    application: Application,
    private val bonusesRepository: BonusesRepository,
    private val balanceRepository: BalanceRepository,
    val analytics: Analytics
) : AndroidViewModel(application) {

    /**
     * Holds at most one countdown; a new one is built only after the previous one is cancelled.
     */
    private var timer: LotteryCountDownTimer? = null

    val contentState: MutableLiveData<ContentState> = MutableLiveData(ContentState.LOADING)
    val lotteryData: MutableLiveData<LotteryData> = MutableLiveData()
    val errorMessage = ObservableField<String>()
    val lotteryActive = ObservableBoolean()
    val timerRunning = ObservableBoolean()

    // countdown parts, updated by the timer
    val days = MutableStateFlow<Long>(0L)
    val hours = MutableStateFlow<Long>(0L)
    val minutes = MutableStateFlow<Long>(0L)
    val seconds = MutableStateFlow<Long>(0L)

    init {
        lotteryAll()
    }

    /**
     * The state starts as LOADING and init already launches a load, so reload has no effect until
     * the first load has set a different state.
     */
    fun reload() {
        if (contentState.value != ContentState.LOADING) {
            lotteryAll()
        }
    }

    private fun lotteryAll() {
        // The three requests run one after another inside this coroutine; a single non-Success
        // result sends the whole screen to ERROR.
        viewModelScope.launch {
            contentState.value = ContentState.LOADING
            val balances = balanceRepository.getBalances()
            val bonusesBalance = bonusesRepository.getBonusBalance()
            val lotteryInfo = bonusesRepository.getLotteryInfo()

            val errorResult =
                listOf(balances, bonusesBalance, lotteryInfo).firstOrNull { it !is ResultWrapper.Success }

            if (errorResult == null) {// success
                val bonuses = (balances as ResultWrapper.Success).value.firstOrNull {
                    it.isBonusPayout
                }
                val lottery = (bonusesBalance as ResultWrapper.Success).value
                // Lottery info without an id is treated as absent, which later gives the EMPTY
                // state and an inactive lottery.
                val lotteryInfoContainer = (lotteryInfo as ResultWrapper.Success).value?.takeIf {
                    it.id != null
                }

                // A missing bonus payout balance, or a negative one, is shown as 0.
                val bonusesBalanceNumeric = bonuses?.balance?.toInt()?.takeIf {
                    it >= 0
                } ?: 0
                val currentTime = LocalDateTime.now()
                val buyBeforeTime = lotteryInfoContainer?.buyBeforeDateTime ?: LocalDateTime.now()
                // Marks the lottery as active only when lottery info with an id exists and the
                // buy-before time is still ahead.
                lotteryActive.set(lotteryInfoContainer!=null && currentTime.isBefore(buyBeforeTime ))
                val ticketPrice = lotteryInfoContainer?.ticketPrice
                lotteryData.value = LotteryData(
                    totalBonusesBalance = bonusesBalanceNumeric,
                    ticketsTotal = lottery,
                    lotteryInfo = lotteryInfoContainer
                )
                // setup timer to lottery
                lotteryInfoContainer?.eventDateTime?.let {
                    Timber.e("setupTimerToLottery $it")
                    timer?.cancel()
                    val currentTime = LocalDateTime.now()
                    // If the event time has already been reached, no countdown is started.
                    if (!it.isAfter(currentTime)) {
                        timerRunning.set(false)
                    } else {
                        // Only whole seconds are counted. For example, an event 90.7 s away gives
                        // 90 s, and the timer is started with 90000 ms.
                        val timeToTimer =
                            ChronoUnit.SECONDS.between(currentTime, it).coerceAtLeast(0L) * 1000L
                        timer = LotteryCountDownTimer(timeToTimer, this@BonusesLotteryViewModel)
                        timer?.start()
                        timerRunning.set(true)
                    }

                } ?: run {
                    timerRunning.set(false)
                }
                // Lottery data is still posted with the balances even when the state becomes
                // EMPTY.
                contentState.value =
                    if (lotteryInfoContainer == null) ContentState.EMPTY else ContentState.CONTENT
            } else {
                // Only a GenericError carries a server message; any other failure, or a blank
                // message, falls back to the R.string.error text.
                val error =
                    (errorResult as? ResultWrapper.GenericError)?.error?.errorMessage.orEmpty()
                errorMessage.set(error.takeIf { it.isNotBlank() } ?: getStringRes(R.string.error))
                contentState.value = ContentState.ERROR
            }
        }
    }

    override fun onCleared() {
        // Stops the ticks so the timer no longer writes into this view model after it is cleared.
        timer?.cancel()
    }


    companion object {
        /**
         * Pads each value to at least two digits: 5 becomes "05", while 123 stays "123". This
         * format is shared by the TwoDigit collectors.
         */
        val twoDigitFormat = DecimalFormat("00")
    }

}
