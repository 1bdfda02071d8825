/*
 * Runs the screen where the user types a confirmation code and, once it is accepted, moves on to
 * PIN creation with RecoverType.EMAIL. onCreateView inflates the data-binding layout and attaches
 * the view model. onViewCreated wires the code field, the two buttons, a fragment result listener
 * and the recoverEvent observer. onDestroyView drops the binding. The binding exists only between
 * onCreateView and onDestroyView, and the `!!` reads depend on that order.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.NavigationAuthDirections
import agregator.taxi.base.common.addInputFilter
import agregator.taxi.base.common.navigateSafely
import agregator.taxi.base.data.model.AuthRecoverInfo
import agregator.taxi.base.data.model.RecoverType
import agregator.taxi.base.data.service.model.AuthTokenResponse
import agregator.taxi.base.databinding.FragmentAuthRecoverByEmailBinding
import agregator.taxi.base.viewmodel.auth.AuthRecoverByEmailViewModel
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthRecoverByEmailFragment : Fragment() {

    /**
     * Resolved through Koin for this fragment; the fragment reads its `args` for the code length
     * and the pin key.
     */
    val viewModel: AuthRecoverByEmailViewModel by viewModel()
    /**
     * Nullable so the fragment does not keep the view hierarchy after onDestroyView.
     */
    private var binding: FragmentAuthRecoverByEmailBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAuthRecoverByEmailBinding.inflate(inflater, container, false)
        binding?.setViewModel(viewModel)
        // Uses the view's lifecycle rather than the fragment's, so binding observers stop when the
        // view is destroyed even if the fragment lives on.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Local non-null copy; this throws if called when no view binding exists.
        val binding = binding!!
        binding.editCode.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Any edit clears the shown error, so a message from an earlier attempt does
                    // not stay up while the user retypes.
                    viewModel.invalidMessage.set("")
                }
            })

            // Limits input to the code length from the recover response; with digitsCount 6, a
            // seventh typed character is rejected.
            val filter1 = InputFilter.LengthFilter(viewModel.args.recoverResponse.digitsCount)
            addInputFilter(filter1)
        }

        // Focus is cleared before leaving so the field does not keep focus while the screen
        // closes.
        binding.cancelButton.setOnClickListener { view ->
            view.clearFocus()
            leaveThisScreen()
        }

        binding.confirmButton.setOnClickListener { view ->
            view.clearFocus()
            // The outcome comes back through recoverEvent, observed below, not through a return
            // value.
            viewModel.recoverByConfirmCode()
        }

        // Another screen can post an error under this request key; a missing value defaults to "",
        // and blank messages are ignored so they do not wipe an existing error.
        setFragmentResultListener("request_key_recover_invalid_message") { _, bundle ->
            val invalidMessage = bundle.getString(
                "key_recover_invalid_message", ""
            )!!
            if (invalidMessage.isNotBlank()) {
                viewModel.invalidMessage.set(invalidMessage)
            }
        }

        // Acts only when getContentIfNotHandled returns a value, which is the pin key from the
        // confirmed code.
        viewModel.recoverEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { confirmCodePinKey ->
                val input = viewModel.args.input.copy(pinKey = viewModel.args.recoverResponse.pinKey)
                val destination = NavigationAuthDirections.actionCreatePin(
                    input, viewModel.args.authInput, AuthRecoverInfo(
                        confirmCodePinKey, RecoverType.EMAIL
                    )
                )
                findNavController().navigateSafely(destination)
            }
        }
    }

    // Cancel leaves through the activity's back handling.
    private fun leaveThisScreen() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
