/*
 * Drives the call-auth countdown: each one-second tick writes a minutes:seconds label into the
 * view model's authTimer, and finishing marks it inactive and finished.
 */
package agregator.taxi.base.viewmodel.auth

import agregator.taxi.base.data.model.AuthTimer

import android.os.CountDownTimer

class AuthCallTimer(
    val viewModel: AuthRequestCallViewModel,
    millis: Long
) : CountDownTimer(millis, 1000) {

    override fun onFinish() {
        viewModel.timerFinished = true
        viewModel.authTimer.value = AuthTimer(null, false, true)
    }

    override fun onTick(millisUntilFinished: Long) {
        // For 125000 ms left, this gives 2 minutes and 05 seconds, so the label is 2:05.
        val minutes = millisUntilFinished.toInt() / 1000 / 60
        val seconds = String.format("%02d", millisUntilFinished.toInt() / 1000 % 60)
        val text = "$minutes:$seconds"
        viewModel.authTimer.value = AuthTimer(text, true, viewModel.timerFinished)
    }
}
