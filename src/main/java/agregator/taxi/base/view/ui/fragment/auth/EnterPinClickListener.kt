/*
 * Maps a PIN-entry keypad button index to an action: entering a digit, deleting the last pin
 * character, going back, or starting PIN recovery through the view model.
 */
package agregator.taxi.base.view.ui.fragment.auth

import android.view.View

class EnterPinClickListener(
    val fragment: AuthEnterPinFragment,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> fragment.viewModel.enterDigit(0)
            1 -> {
                // Remove the last entered digit
                val current = fragment.viewModel.pin.get().orEmpty().trim()
                if (current.isNotEmpty()) {
                    fragment.viewModel.pin.set(current.dropLast(1))
                }
            }
            2 -> {
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
            3 -> {
                fragment.viewModel.onForgotPinClicked()
            }
            // Indices 4 to 11 enter digits 1 to 8, e.g. index 7 enters 4; any index outside 0..11
            // enters 9.
            4, 5, 6, 7, 8, 9, 10, 11 -> fragment.viewModel.enterDigit(index - 3)
            else -> fragment.viewModel.enterDigit(9)
        }
    }
}
