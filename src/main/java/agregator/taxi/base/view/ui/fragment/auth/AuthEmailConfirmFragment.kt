/*
 * Shows a code-entry screen for confirming an email, binding its layout to a Koin-injected view
 * model and passing results to a host listener. Typing clears the view model's error, and the
 * input length is capped at the digit count from the navigation arguments. Both buttons share one
 * click listener class, told apart by an index. The error event shows a bottom slide message for
 * five seconds, and the success event tells the listener to dismiss.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.bank.taxi.presentation.common.showSlideMessage
import agregator.taxi.base.R
import agregator.taxi.base.common.addInputFilter
import agregator.taxi.base.databinding.FragmentAuthEmailConfirmBinding
import agregator.taxi.base.view.ui.util.FragmentListenerUtils
import agregator.taxi.base.view.ui.view.SlideMessage
import agregator.taxi.base.viewmodel.auth.AuthEmailConfirmViewModel
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import kotlin.time.Duration.Companion.seconds
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthEmailConfirmFragment : Fragment() {

    val viewModel: AuthEmailConfirmViewModel by viewModel()

    /**
     * Set in onCreateView and cleared in onDestroyView, so the non-null assertions below hold only
     * while the view exists.
     */
    private var binding: FragmentAuthEmailConfirmBinding? = null

    /**
     * Looked up lazily, so the host is resolved only when first read, such as on a success event.
     */
    private val listener: AuthAddEmailListener by lazy {
        FragmentListenerUtils.requireListener(this, AuthAddEmailListener::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentAuthEmailConfirmBinding.inflate(inflater, container, false).also {
            binding = it
            it.setViewModel(viewModel)
            it.lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.run {
            editCode.run {
                // Any edit resets the error text, so a stale message does not stay on screen while
                // the user retypes.
                doAfterTextChanged { this@AuthEmailConfirmFragment.viewModel.error.set("") }
                addInputFilter(InputFilter.LengthFilter(this@AuthEmailConfirmFragment.viewModel.args.emailInput.digitsCount))
            }
            confirmButton.setOnClickListener(EmailConfirmClickListener(this@AuthEmailConfirmFragment, 0))
            backButton.setOnClickListener(EmailConfirmClickListener(this@AuthEmailConfirmFragment, 1))
        }

        // getContentIfNotHandled yields the message only once, so a redelivered event is not shown
        // twice. A blank message falls back to the generic email error string.
        viewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { message ->
                binding!!.run {
                    showSlideMessage(
                        rootLayout,
                        if (message.isNotBlank()) message
                        else getString(R.string.profile_email_error),
                        lifetime = 5.seconds.inWholeMilliseconds,
                        slideMessageGravity = SlideMessage.SlideMessageGravity.BOTTOM
                    )
                }
            }
        }

        viewModel.successEvent.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() != null) {
                listener.onDismiss()
            }
        }
    }

    companion object {

        const val defaultTab: Int = 0

    }

}
