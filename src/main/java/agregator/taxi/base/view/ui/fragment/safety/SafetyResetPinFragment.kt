/*
 * Shows a PIN reset screen with an on-screen keypad. Digit and delete buttons edit the view
 * model's pinInput text, and data binding wires the rest of the layout to the view model. One-shot
 * events from the view model drive the outcomes: errors appear as a slide message, while success
 * and conflict post a fragment result and pop back to safetyFragment. A warning bottom sheet is
 * shown once, tracked by a flag in the view model's SavedStateHandle. The binding lives only
 * between onCreateView and onDestroyView.
 */
package agregator.taxi.base.view.ui.fragment.safety

import agregator.bank.taxi.presentation.common.showSlideMessage
import agregator.taxi.base.R
import agregator.taxi.base.common.DialogUtils
import agregator.taxi.base.databinding.FragmentSafetyResetPinBinding
import agregator.taxi.base.view.ui.fragment.PinDescriptionWarningBottomSheet
import agregator.taxi.base.view.ui.view.SlideMessage
import agregator.taxi.base.viewmodel.safety.SafetyResetPinViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import kotlin.time.Duration.Companion.seconds
import org.koin.androidx.viewmodel.ext.android.viewModel

class SafetyResetPinFragment : Fragment() {
    val viewModel: SafetyResetPinViewModel by viewModel()
    /**
     * This is non-null only while the view exists, and the !! uses in onViewCreated and the
     * observers rely on that.
     */
    var binding: FragmentSafetyResetPinBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentSafetyResetPinBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.vm = viewModel
        // Using the view lifecycle lets LiveData-backed bindings stop updating once the view is
        // destroyed, even if the fragment itself survives.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Only the presence of the key is checked, not its value, so the sheet is shown on the
        // first resume only and not again after rotation or returning to the screen.
        val lastShown = viewModel.savedStateHandle.contains(KEY_PIN_WARNING_SHOWN)
        if (!lastShown) viewModel.savedStateHandle.set(KEY_PIN_WARNING_SHOWN, true)
        if (lastShown.not()) {
            DialogUtils.showBottomSheetIfAbsent(
                PinDescriptionWarningBottomSheet()
                    .apply {
                        arguments =
                            bundleOf(
                                "key_need_timer" to false,
                            )
                    },
                childFragmentManager,
                PinDescriptionWarningBottomSheet::class.java.simpleName,
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val binding = this.binding!!
        binding.btnOne.setOnClickListener { button(1) }
        binding.btnTwo.setOnClickListener { button(2) }
        binding.btnThree.setOnClickListener { button(3) }
        binding.btnFour.setOnClickListener { button(4) }
        binding.btnFive.setOnClickListener { button(5) }
        binding.btnSix.setOnClickListener { button(6) }
        binding.btnSeven.setOnClickListener { button(7) }
        binding.btnEight.setOnClickListener { button(8) }
        binding.btnNine.setOnClickListener { button(9) }
        binding.btnZero.setOnClickListener { button(0) }
        // The value -1 means delete, as handled in button().
        binding.btnDelete.setOnClickListener { button(-1) }

        viewModel.errorEvent.observe(viewLifecycleOwner) {
            // The message is shown only when getContentIfNotHandled returns content. A blank
            // message falls back to R.string.default_error, and 5.seconds becomes a 5000 ms
            // lifetime.
            it.getContentIfNotHandled()?.let { message ->
                showSlideMessage(
                    this.binding!!.container,
                    message.ifBlank { getString(R.string.default_error) },
                    lifetime = 5.seconds.inWholeMilliseconds,
                    slideMessageGravity = SlideMessage.SlideMessageGravity.BOTTOM,
                )
            }
        }
        viewModel.successEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                // The result is posted before popping, so the screen listening on
                // "request_key_reset_success" can receive it once it is back on top.
                setFragmentResult(
                    requestKey = "request_key_reset_success",
                    bundleOf(
                        "key_success" to true,
                    ),
                )
                // The inclusive flag true removes safetyFragment too, whereas the conflict path
                // below passes false and keeps safetyFragment as the destination that gets the
                // message.
                findNavController().popBackStack(R.id.safetyFragment, true)
            }
        }
        viewModel.conflictEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                setFragmentResult(
                    requestKey = "request_key_invalid_message",
                    bundleOf(
                        "key_invalid_message" to it,
                    ),
                )
                findNavController().popBackStack(R.id.safetyFragment, false)
            }
        }
    }

    // index -1 removes the last entered digit
    private fun button(index: Int) {
        // A null pin is treated as empty. For example, "12" plus index 3 gives "123", and -1 gives
        // "1". Deleting from an empty string stays "", and no length limit is applied here.
        val text = viewModel.pinInput.get() ?: ""
        val newText =
            if (index == -1) {
                text.dropLast(1)
            } else {
                text + index.toString()
            }
        viewModel.pinInput.set(newText)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view hierarchy while
        // it sits on the back stack.
        binding = null
    }

    companion object {
        private const val KEY_PIN_WARNING_SHOWN = "key_pin_warning_shown"
    }
}
