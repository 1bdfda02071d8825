/*
 * Runs a three-second countdown warning that ticks once a second when the timer flag is on, and
 * publishes each tick as a TimerWarning.
 */
package agregator.taxi.base.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class PinDescriptionWarningViewModel(
    useTimer: Boolean?,
    state: SavedStateHandle
) : ViewModel() {

    private var timer: CountDownTimer? = null
    val warning = MutableLiveData(TimerWarning(secondsLeft = 0, isActive = false))

    init {
        // The flag is stored only the first time, so once the state is restored the saved value
        // wins over the constructor argument.
        if (!state.contains(USE_TIMER_KEY)) {
            state[USE_TIMER_KEY] = useTimer
        }
        if (state.get<Boolean>(USE_TIMER_KEY) == true) {
            timer = object : CountDownTimer(3_000L, 1_000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, so a tick at 2,400 ms left shows 2.
                    warning.value = TimerWarning(secondsLeft = millisUntilFinished.toInt() / 1_000, isActive = true)
                }

                override fun onFinish() {
                    warning.value = TimerWarning(secondsLeft = 0, isActive = false)
                }
            }.start()
        }
    }

    override fun onCleared() {
        timer?.cancel()
    }

    companion object {
        const val USE_TIMER_KEY = "key_use_timer"
    }

}
