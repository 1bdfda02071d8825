/*
 * Shows the email confirmation code screen, bound to SafetyEmailConfirmViewModel through data
 * binding, and reacts to the view model's one-shot events. The binding is created in onCreateView,
 * used in onViewCreated and cleared in onDestroyView, so it is only valid between those calls.
 * Typing in the code field clears the view model's error text. The field's length is capped by the
 * digit count from the navigation arguments. An error event shows a five-second slide message at
 * the bottom, and a success event posts a fragment result and pops the back stack through
 * safetyFragment.
 */
package agregator.taxi.base.view.ui.fragment.safety

import agregator.bank.taxi.presentation.common.showSlideMessage
import agregator.taxi.base.R
import agregator.taxi.base.common.addInputFilter
import agregator.taxi.base.databinding.FragmentSafetyEmailConfirmBinding
import agregator.taxi.base.view.ui.view.SlideMessage
import agregator.taxi.base.viewmodel.safety.SafetyEmailConfirmViewModel
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import kotlin.time.Duration.Companion.seconds
import org.koin.androidx.viewmodel.ext.android.viewModel

class SafetyEmailConfirmFragment : Fragment() {
    val viewModel: SafetyEmailConfirmViewModel by viewModel()

    private var binding: FragmentSafetyEmailConfirmBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSafetyEmailConfirmBinding.inflate(inflater, container, false)
        binding?.setViewModel(viewModel)
        // The view's lifecycle owner is used so that bound observable data stops updating once the
        // view is destroyed, even if the fragment itself lives on.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releasing the binding drops the references to the destroyed view tree; any binding!!
        // call after this point throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.editCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Every edit clears the displayed error, so a stale message disappears as soon as
                // the user changes the code.
                viewModel.errorMessage.set("")
            }
        })

        // Caps input at digitsCount characters; with digitsCount 6, a seventh typed digit is
        // rejected.
        binding!!.editCode.addInputFilter(InputFilter.LengthFilter(viewModel.args.emailInput.digitsCount))
        binding!!.ivBack.setOnClickListener(SafetyEmailConfirmClickListener(this, 0))
        binding!!.btnNext.setOnClickListener(SafetyEmailConfirmClickListener(this, 1))

        // Each event is read through getContentIfNotHandled, and a null result skips the message;
        // a blank message falls back to the common_error string.
        viewModel.errorEvent.observe(viewLifecycleOwner) { content ->
            val message = content.getContentIfNotHandled()

            message?.let {
                showSlideMessage(
                    anchor = binding!!.container,
                    text = it.ifBlank { getString(R.string.common_error) },
                    lifetime = 5.seconds.inWholeMilliseconds,
                    slideMessageGravity = SlideMessage.SlideMessageGravity.BOTTOM
                )
            }
        }

        viewModel.successEvent.observe(viewLifecycleOwner) { content ->
            val result = content.getContentIfNotHandled()

            result?.run {
                // Posts key_success = true under request_key_email_adding; only a listener
                // registered for that request key receives it.
                setFragmentResult("request_key_email_adding", bundleOf("key_success" to true))
                // Passing inclusive = true removes safetyFragment itself as well as every
                // destination above it.
                findNavController().popBackStack(R.id.safetyFragment, true)
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
