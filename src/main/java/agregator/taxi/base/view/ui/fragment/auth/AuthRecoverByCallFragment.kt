/*
 * Lets the user enter the digits received through a recovery call, then moves on to the new PIN
 * screen when the view model emits pinSubmitted. onCreateView inflates the data-bound layout and
 * keeps it in binding. onViewCreated then reads binding to wire the submit button, the error
 * clearing, the fragment-result message and the input limits. The expected digit count comes from
 * the view model's navigation arguments. Navigation waits on the view model's events rather than
 * on the button itself.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.bank.taxi.presentation.common.showSlideMessage
import agregator.taxi.base.NavigationAuthDirections
import agregator.taxi.base.R
import agregator.taxi.base.common.navigateSafely
import agregator.taxi.base.data.model.AuthRecoverInfo
import agregator.taxi.base.data.model.RecoverType
import agregator.taxi.base.data.service.model.AuthTokenResponse
import agregator.taxi.base.databinding.FragmentAuthRecoverByCallBinding
import agregator.taxi.base.view.ui.view.SlideMessage
import agregator.taxi.base.viewmodel.auth.AuthRecoverByCallViewModel
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.time.Duration.Companion.seconds

class AuthRecoverByCallFragment : Fragment() {

    /**
     * Non-null only from onCreateView until onDestroyView, and the !! in onViewCreated relies on
     * that window.
     */
    private var binding: FragmentAuthRecoverByCallBinding? = null

    val viewModel by viewModel<AuthRecoverByCallViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentAuthRecoverByCallBinding.inflate(inflater, container, false).apply {
            binding = this
            // Inside apply, a bare viewModel names the binding's field.
            setVm(this@AuthRecoverByCallFragment.viewModel)
            // Ties the layout's data-bound values to the view lifecycle, so updates stop when the
            // view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views while the fragment itself may stay alive, such as on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            submitButton.setOnClickListener {
                viewModel.callRecover()
            }

            editCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // Any edit clears the shown error, so an old error does not stay over a
                    // changed code.
                    viewModel.errorText.set("")
                }
            })

            // Another screen may hand back a message under this key. A missing or blank message
            // shows nothing, since the default is empty.
            setFragmentResultListener("request_key_recover_invalid_message") { _, bundle ->
                val message = bundle.getString("key_recover_invalid_message", "")!!
                if (message.isNotBlank()) {
                    showSlideMessage(
                        anchor = rootLayout,
                        text = message,
                        lifetime = 5.seconds.inWholeMilliseconds,
                        slideMessageGravity = SlideMessage.SlideMessageGravity.BOTTOM
                    )
                }
            }

            // The digit count sets the hint, the counter and the length limit together. With 4,
            // the hint uses the plural form for 4, the counter reads up to 4 and a fifth digit is
            // rejected.
            val pinLength = viewModel.args.recoverResponse.digitsCount
            hintText.text = resources.getQuantityString(R.plurals.enter_last_symbols, pinLength, pinLength)
                .let { getString(R.string.recover_call_hint, it) }
            codeInputLayout.counterMaxLength = pinLength
            editCode.filters = arrayOf(InputFilter.LengthFilter(pinLength))
            // Numeric keyboard with the typed digits masked.
            editCode.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }

        viewModel.apply {
            // The submitted code and the recovery pin key go on to the new PIN screen.
            pinSubmitted.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { code ->
                    findNavController().navigateSafely(
                        NavigationAuthDirections.actionRecoverLastSymbols(
                            args.input.copy(pinKey = args.recoverResponse.pinKey),
                            args.authInput,
                            AuthRecoverInfo(recoverCode = code, recoverType = RecoverType.CALL)
                        )
                    )
                }
            }
        }
    }
}
