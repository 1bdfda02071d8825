/*
 * Counts down the sign-in code window in one-second ticks, writing the remaining time into the
 * view model's authTimer. On finish it sets the view model's timerFinished flag and publishes an
 * inactive timer with no text.
 */
package agregator.taxi.base.viewmodel.auth

import agregator.taxi.base.data.model.AuthTimer

import android.os.CountDownTimer

class AuthRequestTelegramTimer(private val viewModel: AuthRequestTelegramViewModel, ms: Long) : CountDownTimer(ms, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds are truncated. For example, 125,400 ms gives 125, so minutes is 2 and
        // seconds is "05", shown as 2:05.
        val total = millisUntilFinished.toInt() / 1000
        val minutes = total / 60
        val seconds = "%02d".format(total % 60)

        viewModel.authTimer.value = AuthTimer(
                timeLeft = "$minutes:$seconds",
                isActive = true,
                isFirstTimerEnded = viewModel.timerFinished
        )
    }

    override fun onFinish() {
        viewModel.timerFinished = true

        viewModel.authTimer.value = AuthTimer(
                timeLeft = null,
                isActive = false,
                isFirstTimerEnded = true
        )
    }
}
