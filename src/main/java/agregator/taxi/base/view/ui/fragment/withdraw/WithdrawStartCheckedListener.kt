/*
 * Checked-change handler where the action code decides what target is. With 0 it is a
 * WithdrawStartFragment whose sendToEmail follows the toggle, and with any other value it is a
 * Chip whose two listeners receive the event.
 */
package agregator.taxi.base.view.ui.fragment.withdraw

import android.widget.CompoundButton

import com.google.android.material.chip.Chip

class WithdrawStartCheckedListener(target: Any, action: Int) : CompoundButton.OnCheckedChangeListener {

    private val target: Any
    private val action: Int

    init {
        this.target = target
        this.action = action
    }

    override fun onCheckedChanged(compoundButton: CompoundButton?, checked: Boolean) {
        when (action) {
            0 -> {
                val sendToEmail = (target as WithdrawStartFragment).viewModel.sendToEmail
                // Writes only when the stored value differs from the new state, including when it
                // is still null.
                if (sendToEmail.value != checked) {
                    sendToEmail.value = checked
                }
            }
            else -> {
                val chip = target as Chip
                // The internal listener receives the chip itself, while the public one receives
                // the button that fired.
                chip.onCheckedChangeListenerInternal?.onCheckedChanged(chip, checked)
                chip.onCheckedChangeListener?.onCheckedChanged(compoundButton, checked)
            }
        }
    }
}
