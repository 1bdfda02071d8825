/*
 * An Android CountDownTimer that ticks once a second. On each tick it splits the remaining time
 * into day, hour, minute and second parts and writes them into the view model's flows.
 */
package agregator.taxi.base.viewmodel.bonus

import android.os.CountDownTimer
import kotlin.math.max

class LotteryCountDownTimer(time: Long, val viewModel: BonusesLotteryViewModel) :
    CountDownTimer(time, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        with(viewModel) {
            // For example, 90061000 ms gives 90061 s, which splits into 1 day, 1 hour, 1 minute
            // and 1 second; days are capped at 99.
            val totalSeconds = millisUntilFinished / 1000
            timerRunning.set(totalSeconds > 0)
            val days = totalSeconds / 86400
            val remDays = totalSeconds - days * 86400
            val hours = remDays / 3600
            val remHours = remDays - hours * 3600
            val minutes = remHours / 60
            val seconds = remHours - minutes * 60
            this.days.value = days.coerceIn(0L, 99L)
            this.hours.value = max(0L, hours)
            this.minutes.value = max(0L, minutes)
            this.seconds.value = max(0L, seconds)
        }


    }

    override fun onFinish() {
        viewModel.timerRunning.set(false)
    }
}
