/*
 * Maps PIN-screen keys to actions by a fixed mode number. Modes 0 and 4 to 11 append digits 0 to
 * 8, and any mode outside 0 to 11 falls to the else branch and appends 9. Mode 1 removes a
 * character from pinInput, mode 2 opens the biometric prompt, and mode 3 shows a confirmation
 * dialog whose confirm action is PasswordConfirmExitAction.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.common.DialogUtils

import android.view.View

class PasswordClickListener(private val activity: PasswordActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.viewModel.appendDigit(0)
            }
            1 -> {
                // Removes the last entered character
                val password = activity.viewModel.pinInput
                // The text is trimmed before the cut, so "12 " becomes "1", not "12"; a null or
                // blank value leaves the field untouched.
                val value = (password.get() ?: "").trim()
                if (value.isNotEmpty()) {
                    val newValue = value.substring(0, value.length - 1)
                    password.set(newValue)
                }
            }
            2 -> {
                activity.showBiometricPrompt()
            }
            3 -> {
                // This only shows the dialog; PasswordConfirmExitAction is passed as onConfirm and
                // is not run here.
                DialogUtils.showConfirmDialog(activity,
                    activity.getString(R.string.clear_pin_dialog_title),
                    activity.getString(R.string.clear_pin_dialog_message),
                    activity.getString(R.string.yes),
                    onConfirm = PasswordConfirmExitAction(activity))
            }
            4 -> {
                activity.viewModel.appendDigit(1)
            }
            5 -> {
                activity.viewModel.appendDigit(2)
            }
            6 -> {
                activity.viewModel.appendDigit(3)
            }
            7 -> {
                activity.viewModel.appendDigit(4)
            }
            8 -> {
                activity.viewModel.appendDigit(5)
            }
            9 -> {
                activity.viewModel.appendDigit(6)
            }
            10 -> {
                activity.viewModel.appendDigit(7)
            }
            11 -> {
                activity.viewModel.appendDigit(8)
            }
            else -> {
                activity.viewModel.appendDigit(9)
            }
        }
    }
}
