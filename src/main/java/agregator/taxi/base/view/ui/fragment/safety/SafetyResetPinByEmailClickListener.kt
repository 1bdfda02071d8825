package agregator.taxi.base.view.ui.fragment.safety

import agregator.bank.taxi.domain.Event
import agregator.taxi.base.R
import agregator.taxi.base.viewmodel.getStringRes
import android.view.View

class SafetyResetPinByEmailClickListener(
    private val fragment: SafetyResetPinByEmailFragment,
    private val click: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        val f = fragment
        val vm = f.viewModel

        when (click) {

            RESET_KEY -> {
                val pin = vm.pin.get().orEmpty().trim()
                // Checks the trimmed pin. A wrong length sends the pin_length message to
                // error, and isBlank also rejects an empty pin if the configured length is 0.
                // A valid pin is passed on wrapped in an Event.
                if (pin.length != vm.args.input.digitsCount || pin.isBlank()) vm
                    .getStringRes(R.string.pin_length)
                    .let { vm.error.set(it) }
                else vm.errorEvent.setValue(Event(vm.pin.get().orEmpty().trim()))
            }

            else -> {
                f.activity?.onBackPressedDispatcher?.onBackPressed()
            }

        }

    }

    private companion object {
        const val RESET_KEY: Int = 0
    }
}
