/*
 * Runs the screen where a PIN sent by email is entered. The layout is bound to
 * SafetyResetPinByEmailViewModel. Its error text is cleared as the user types and set from a
 * fragment result sent by another screen. When the view model raises an error event, the screen
 * navigates to the reset-PIN screen, passing the same input args and the message.
 */
package agregator.taxi.base.view.ui.fragment.safety

import agregator.taxi.base.common.addInputFilter
import agregator.taxi.base.common.navigateSafely
import agregator.taxi.base.databinding.FragmentSafetyResetPinByEmailBinding
import agregator.taxi.base.viewmodel.safety.SafetyResetPinByEmailViewModel
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

class SafetyResetPinByEmailFragment : Fragment() {
    companion object {
        private const val defaultIndex = 0
    }

    private var binding: FragmentSafetyResetPinByEmailBinding? = null
    val viewModel: SafetyResetPinByEmailViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentSafetyResetPinByEmailBinding.inflate(inflater, container, false).also {
        binding = it.apply {
            setViewModel(this@SafetyResetPinByEmailFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }
    }.root

    /**
     * Nulling the binding means the binding!! calls are valid only between onCreateView and
     * onDestroyView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding!!) {
            // Any edit wipes the shown error, so a stale message never stays next to new input.
            pinInput.doAfterTextChanged { this@SafetyResetPinByEmailFragment.viewModel.error.set("") }
            // Caps the field at the expected PIN length. For example, with digitsCount 4 a fifth
            // typed digit is rejected.
            pinInput.addInputFilter(
                InputFilter.LengthFilter(this@SafetyResetPinByEmailFragment.viewModel.args.input.digitsCount)
            )
            // Index 0 marks submit and 1 marks back for the shared listener class.
            submitButton.setOnClickListener(SafetyResetPinByEmailClickListener(this@SafetyResetPinByEmailFragment, defaultIndex))
            backButton.setOnClickListener(SafetyResetPinByEmailClickListener(this@SafetyResetPinByEmailFragment, 1))
        }
        setFragmentResultListener("request_key_invalid_message") { _, bundle ->
            val message = bundle.getString("key_invalid_message", "")!!
            if (message.isNotBlank()) {
                viewModel.error.set(message)
            }
        }
        with(viewModel) {
            // Navigation runs only when getContentIfNotHandled yields a message. The target screen
            // receives args.input unchanged together with that message.
            errorEvent.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { message ->
                    val action = SafetyResetPinByEmailFragmentDirections.actionSafetyResetPinByEmailToResetPin(
                        args.input, message
                    )
                    findNavController().navigateSafely(action)
                }
            }
        }
    }
}
