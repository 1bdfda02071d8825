/*
 * Shows the Telegram code-entry screen: it inflates a data-binding layout tied to
 * AuthRequestTelegramViewModel, hooks the buttons and code field to it, and turns its LiveData
 * into UI changes. Code length sets the title and input limits, the timer gates the primary button
 * and countdown text, and messages appear as slide messages. A sign-in result is handed to the
 * host listener, and a bot-add event navigates to the error screen. Both bindings live only
 * between onCreateView and onDestroyView, so onViewCreated depends on onCreateView having stored
 * them.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.bank.taxi.presentation.common.showSlideMessage
import agregator.taxi.base.R
import agregator.taxi.base.common.navigateSafely
import agregator.taxi.base.data.model.AuthChannel
import agregator.taxi.base.databinding.FragmentAuthRequestTelegramBinding
import agregator.taxi.base.databinding.LayoutErrorViewBinding
import agregator.taxi.base.view.ui.util.FragmentListenerUtils
import agregator.taxi.base.view.ui.view.SlideMessage
import agregator.taxi.base.viewmodel.auth.AuthRequestTelegramViewModel
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import kotlin.time.Duration.Companion.seconds
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthRequestTelegramFragment : Fragment() {

    val viewModel: AuthRequestTelegramViewModel by viewModel()

    /**
     * Resolved lazily, so the host listener is only looked up when a sign-in result first needs
     * forwarding.
     */
    val listener by lazy {
        FragmentListenerUtils.requireListener(this, AuthRequestMessengerListener::class.java)
    }

    private var binding: FragmentAuthRequestTelegramBinding? = null
    private var errorBinding: LayoutErrorViewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val inflatedBinding =
            FragmentAuthRequestTelegramBinding.inflate(inflater, container, false)
        inflatedBinding.setViewModel(viewModel)
        inflatedBinding.lifecycleOwner = viewLifecycleOwner
        binding = inflatedBinding
        val inflatedErrorBinding =
            LayoutErrorViewBinding.bind(inflatedBinding.root)
        errorBinding = inflatedErrorBinding
        return inflatedBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so both bindings are dropped here to avoid holding
        // destroyed views.
        binding = null
        errorBinding = null
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before loading, so a later resume does not reload again unless the
        // flag is set once more.
        if (viewModel.botAddRequired) {
            viewModel.botAddRequired = false
            viewModel.loadInfo()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers below capture these non-null locals; they are registered on
        // viewLifecycleOwner, so they stop when the view is destroyed.
        val binding = binding!!
        val errorBinding = errorBinding!!

        // Every button gets its own RequestTelegramClickListener with a distinct index.
        errorBinding.button.setOnClickListener(RequestTelegramClickListener(this, 0))
        binding.primaryButton.setOnClickListener(RequestTelegramClickListener(this, 1))
        binding.secondaryButton.setOnClickListener(RequestTelegramClickListener(this, 2))
        binding.requestAgainButton.setOnClickListener(RequestTelegramClickListener(this, 3))

        binding.editCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Any edit clears the shown code error.
            override fun afterTextChanged(s: Editable?) = viewModel.codeError.set("")
        })
        viewModel.codeLength.observe(viewLifecycleOwner) {
            // The code length is both the plural quantity and its format argument, e.g. 6 selects
            // the plural form for 6 and inserts 6.
            binding.titleText.text = getString(
                R.string.auth_messenger_telegram_title,
                resources.getQuantityString(R.plurals.auth_code_attempts_pattern, it, it)
            )
            binding.inputLayout.counterMaxLength = it

            // Assigning a new array replaces any earlier filters, capping input at the current
            // length, e.g. 6 digits.
            binding.editCode.filters = arrayOf(InputFilter.LengthFilter(it))
            binding.editCode.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }
        viewModel.authTimer.observe(viewLifecycleOwner) {
            // While the timer runs, the primary button is disabled and the countdown text shows
            // timeLeft; once inactive, the button re-enables and the text is hidden.
            val isEnabled = it.isActive
            binding.primaryButton.isEnabled = !isEnabled
            binding.textRequestAgain.isVisible = isEnabled
            if (isEnabled) binding.textRequestAgain.text =
                getString(R.string.auth_messenger_telegram_subtitle, it.timeLeft)
        }
        viewModel.toastMessage.observe(viewLifecycleOwner) {
            // An empty or whitespace-only message falls back to the generic error title.
            val text =
                it.takeIf { it.isNotBlank() } ?: getString(R.string.simple_error_message_title)
            showSlideMessage(
                binding.rootLayout,
                text,
                lifetime = 5.seconds.inWholeMilliseconds,
                slideMessageGravity = SlideMessage.SlideMessageGravity.BOTTOM
            )
        }
        viewModel.signInResult.observe(viewLifecycleOwner) {
            // A null from getContentIfNotHandled is skipped, so nothing is forwarded for it.
            it.getContentIfNotHandled()?.let {
                listener.onMessengerAuthSuccess(AuthChannel.TELEGRAM, viewModel.inputParams, it)
            }
        }
        viewModel.infoText.observe(viewLifecycleOwner) {
            errorBinding.message.text = it
        }
        viewModel.botAddEvent.observe(viewLifecycleOwner) {
            // Navigation happens only for content that getContentIfNotHandled returns as non-null.
            it.getContentIfNotHandled()?.let {
                findNavController().navigateSafely(
                    AuthRequestTelegramFragmentDirections.actionAuthRequestTelegramToAuthTelegramError(
                        it
                    )
                )
            }
        }
    }

}
