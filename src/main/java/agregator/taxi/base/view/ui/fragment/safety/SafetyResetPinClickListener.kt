/*
 * Maps keypad positions to PIN input: click 0 enters digit 0, click 1 erases, and clicks 2 to 9
 * enter the digit one below, so click 5 enters 4. Any other value, such as 10, enters 9.
 */
package agregator.taxi.base.view.ui.fragment.safety

import android.view.View

class SafetyResetPinClickListener(
    private val safetyResetPinFragment: SafetyResetPinFragment,
    private val click: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        val f = safetyResetPinFragment

        when (click) {
            0 -> f.viewModel.onDigitClick(0)
            // Removes the last entered digit
            1 -> {
                // The input is trimmed before the last character is dropped, so surrounding spaces
                // are removed too, and an empty input is left unchanged.
                val pin = f.viewModel.pinInput.get().orEmpty().trim()
                if (pin.isNotEmpty()) f.viewModel.pinInput.set(pin.dropLast(1))
            }
            2 -> f.viewModel.onDigitClick(1)
            3 -> f.viewModel.onDigitClick(2)
            4 -> f.viewModel.onDigitClick(3)
            5 -> f.viewModel.onDigitClick(4)
            6 -> f.viewModel.onDigitClick(5)
            7 -> f.viewModel.onDigitClick(6)
            8 -> f.viewModel.onDigitClick(7)
            9 -> f.viewModel.onDigitClick(8)
            else -> f.viewModel.onDigitClick(9)
        }

    }

}
