/*
 * Maps a PIN-creation keypad button index to a view-model action: one index deletes the last pin
 * character and every other index enters a digit.
 */
package agregator.taxi.base.view.ui.fragment.auth

import android.view.View

class CreatePinClickListener(
    val fragment: AuthCreatePinFragment,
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
            // Indices 2 to 9 enter digits 1 to 8, e.g. index 5 enters 4; any index outside 0..9
            // enters 9.
            2, 3, 4, 5, 6, 7, 8, 9 -> fragment.viewModel.enterDigit(index - 1)
            else -> fragment.viewModel.enterDigit(9)
        }
    }
}
