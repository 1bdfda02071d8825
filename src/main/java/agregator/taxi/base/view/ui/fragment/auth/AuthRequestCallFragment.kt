/*
 * Shows the screen where the user enters a confirmation code sent by call or SMS, with the layout
 * bound to AuthRequestCallViewModel and its LiveData driving the views. onCreateView inflates the
 * main binding and binds the error layout onto the same root. onDestroyView clears both, so the
 * binding getters work only between those two callbacks. onViewCreated sets up click and text
 * listeners, then observers: the config sets the code length, hint and title; the timer gates the
 * primary button; messages appear as slide messages; and a received token goes to the host
 * listener along with the view model's input params.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.bank.taxi.presentation.common.showSlideMessage
import agregator.taxi.base.R
import agregator.taxi.base.common.DimenUtils
import agregator.taxi.base.databinding.FragmentAuthRequestCallBinding
import agregator.taxi.base.databinding.LayoutErrorViewBinding
import agregator.taxi.base.view.ui.fragment.BaseFragment
import agregator.taxi.base.view.ui.util.FragmentListenerUtils
import agregator.taxi.base.view.ui.view.SlideMessage
import agregator.taxi.base.viewmodel.auth.AuthRequestCallViewModel
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import kotlin.time.Duration.Companion.seconds
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthRequestCallFragment : BaseFragment() {

    val viewModel: AuthRequestCallViewModel by viewModel()

    /**
     * Resolved lazily, so the host is looked up only on first access, which happens in the
     * tokenEvent observer.
     */
    val listener: AuthRequestCallListener by lazy {
        FragmentListenerUtils.requireListener(this, AuthRequestCallListener::class.java)
    }

    private var _binding: FragmentAuthRequestCallBinding? = null
    private var _errorBinding: LayoutErrorViewBinding? = null

    /**
     * checkNotNull makes any access before onCreateView or after onDestroyView throw
     * IllegalStateException instead of passing null along.
     */
    private val binding get() = checkNotNull(_binding)
    private val errorBinding get() = checkNotNull(_errorBinding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAuthRequestCallBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // The error views are bound from the same root, so they belong to the layout inflated
        // above and are not inflated separately.
        _errorBinding = LayoutErrorViewBinding.bind(binding.root)

        return binding.root
    }

    override fun onDestroyView() {
        // Dropping both references releases the view hierarchy, because the fragment instance can
        // outlive its views.
        _binding = null
        _errorBinding = null

        super.onDestroyView()
    }

    /**
     * with(binding) makes the layout's views the receiver, so the labelled this is needed to pass
     * the fragment itself to each click listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        // The retry, request-again and SMS buttons called view model members that do not exist;
        // the screen's own click dispatcher holds those actions.
        errorBinding.button.setOnClickListener(RequestCallClickListener(this@AuthRequestCallFragment, 0))

        primaryButton.setOnClickListener(RequestCallClickListener(this@AuthRequestCallFragment, 1))

        secondaryButton.setOnClickListener(RequestCallClickListener(this@AuthRequestCallFragment, 2))

        // Sends whatever text is in the field; its length is capped only by the filter set when
        // the config arrives.
        submitButton.setOnClickListener {
            viewModel.confirm(editCode.text.toString())
        }

        editCode.addTextChangedListener(
            beforeTextChanged = { _, _, _, _ -> },
            onTextChanged = { _, _, _, _ -> },
            afterTextChanged = { viewModel.errorMessage.set("") }
        )

        val screenWidth = requireContext().let { DimenUtils.getScreenWidth(it) }
        val screenWidthLimit = DimenUtils.dpToPx(requireContext(), 360f)
        // Both values are in pixels at the same density. For example, a 320dp-wide screen is under
        // the 360dp limit, so the bottom image is hidden and the header's top margin shrinks to
        // 8dp.
        if (screenWidth < screenWidthLimit) {
            imgBackgroundBottom.isVisible = false

            val params = textHeader.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = DimenUtils.dpToPx(requireContext(), 8f)
            textHeader.layoutParams = params
        }

        // A single digitsCount sets the counter, the plural text and the length filter. For
        // example, 4 gives counterMaxLength 4, LengthFilter(4), and a hint and title quoting the
        // plural form for 4.
        viewModel.requestConfig.observe(viewLifecycleOwner) { config ->
            val digitsCount = config.passwordDigitsCount
            val digitsString =
                resources.getQuantityString(R.plurals.plurals_confirmation_digits, digitsCount, digitsCount)

            codeLayout.counterMaxLength = digitsCount
            codeLayout.hint = when {
                config.isVoiceCall -> getString(R.string.code_length_auth_request_call_phone_hint, digitsString)
                else               -> getString(R.string.code_length_auth_request_phone_hint, digitsString)
            }
            with(editCode) {
                filters = arrayOf(InputFilter.LengthFilter(digitsCount))
                // Gives a numeric keypad and masks the digits as they are typed.
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            }
            titleView.text = when {
                config.isVoiceCall -> getString(R.string.code_length_auth_request_call_confirm_message, digitsString)
                else               -> getString(R.string.code_length_auth_request_confirm_message, digitsString)
            }
        }

        // While the timer is active, the primary button is disabled and the time left is shown.
        // When it stops, the text is hidden but keeps its last contents.
        viewModel.authTimer.observe(viewLifecycleOwner) { timer ->
            val isActive = timer.isActive
            primaryButton.isEnabled = !isActive
            textRequestAgain.isVisible = isActive
            if (isActive)
                textRequestAgain.text = getString(R.string.time_code_disabled_message, timer.timeLeft)
        }

        // A blank message falls back to the common error text. It is shown at the top for 5000 ms
        // and is not dismissed by taps outside it.
        viewModel.messageEvent.observe(viewLifecycleOwner) { message ->
            showSlideMessage(
                rootLayout,
                message.ifBlank { getString(R.string.taxi_common_error) },
                null,
                5.seconds.inWholeMilliseconds,
                slideMessageGravity = SlideMessage.SlideMessageGravity.TOP,
                hasOutsideClickHide = false
            )
        }

        viewModel.tokenEvent.observe(viewLifecycleOwner) { viewEvent ->
            viewEvent.getContentIfNotHandled()?.let { token ->
                listener.onAuthTokenReceived(viewModel.inputParams, token)
            }
        }

        viewModel.hintText.observe(viewLifecycleOwner) { message ->
            errorBinding.message.text = message
        }
    }
}
