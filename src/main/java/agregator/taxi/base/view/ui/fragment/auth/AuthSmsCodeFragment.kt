/*
 * Runs the SMS code entry screen. It inflates a data-bound layout tied to AuthSmsViewModel and
 * sizes the code field from the host listener's maximum length. On submit it passes the typed code
 * to the view model. View model errors appear as slide messages, and editing the field clears the
 * error text. A successful token response is handed back to the listener. The binding exists only
 * between onCreateView and onDestroyView, so every use of it must fall inside that window.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.bank.taxi.presentation.common.showSlideMessage
import agregator.taxi.base.R
import agregator.taxi.base.databinding.FragmentAuthSmsCodeBinding
import agregator.taxi.base.view.ui.fragment.BaseFragment
import agregator.taxi.base.view.ui.util.FragmentListenerUtils
import agregator.taxi.base.view.ui.view.SlideMessage
import agregator.taxi.base.viewmodel.auth.AuthSmsViewModel
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.time.Duration.Companion.seconds

class AuthSmsCodeFragment : BaseFragment() {

    /**
     * Nullable because it lives only as long as the view; onDestroyView clears it so the fragment
     * does not keep a destroyed view hierarchy.
     */
    private var binding: FragmentAuthSmsCodeBinding? = null
    val viewModel by viewModel<AuthSmsViewModel>()
    val listener: AuthSmsCodeListener by lazy {
        // Resolved lazily on first access, which happens in onViewCreated when the code length is
        // read.
        FragmentListenerUtils.requireListener(this, AuthSmsCodeListener::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAuthSmsCodeBinding.inflate(inflater, container, false).apply {
            setViewModel(this@AuthSmsCodeFragment.viewModel)
            // Lets data-bound fields in the layout follow view model changes only while the view
            // lifecycle is active.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The non-null assertion holds because onViewCreated runs after onCreateView has set the
        // binding.
        val binding = binding!!
        val maxCodeLength = listener.getMaxCodeLength()
        val editCode = binding.editCode

        // A value of zero or less leaves the field as the layout defines it. A value of 6 shows a
        // 6-character counter, cuts input at 6 characters and switches to hidden numeric entry.
        if (maxCodeLength > 0) {
            binding.codeLayout.counterMaxLength = maxCodeLength
            editCode.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxCodeLength))
            editCode.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }

        binding.titleText.setText(
            if (viewModel.args.isAutoApprove) R.string.auth_screen_title_auto_approve else R.string.auth_screen_title,
        )

        binding.submitButton.setOnClickListener {
            viewModel.processAuthenticateRequest(binding.editCode.text.toString())
        }

        editCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any edit, including deletion, clears the error message so a stale error does not
                // stay under the new input.
                viewModel.errorMessage.set("")
            }
        })

        viewModel.apply {
            // A blank message falls back to the generic error string, and the slide message stays
            // 5000 ms at the bottom of the root layout.
            errorEvent.observe(viewLifecycleOwner) { message ->
                showSlideMessage(
                    this@AuthSmsCodeFragment.binding!!.rootLayout,
                    message.ifBlank { getString(R.string.general_text_unknown_error) },
                    lifetime = 5.seconds.inWholeMilliseconds,
                    slideMessageGravity = SlideMessage.SlideMessageGravity.BOTTOM,
                )
            }
            // The listener receives the original input parameters from the arguments together with
            // the token; nothing is called when getContentIfNotHandled returns null.
            authResult.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { response ->
                    listener.onAuthSuccess(args.inputParams, response)
                }
            }
        }
    }
}
