/*
 * Hosts the screen where the user enters an email, with the layout bound to a Koin-provided
 * SafetyAddEmailViewModel through data binding. Typing in the field clears the view model's
 * emailConfirmation, and both buttons hand their clicks to SafetyAddEmailClickListener. Two view
 * model LiveData events drive the rest: an error shows a bottom slide message, and a confirm
 * result navigates to the email confirm screen with the received AuthEmailConfirm. The binding
 * exists only between onCreateView and onDestroyView.
 */
package agregator.taxi.base.view.ui.fragment.safety

import agregator.bank.taxi.presentation.common.showSlideMessage
import agregator.taxi.base.R
import agregator.taxi.base.common.navigateSafely
import agregator.taxi.base.databinding.FragmentSafetyAddEmailBinding
import agregator.taxi.base.view.ui.view.SlideMessage
import agregator.taxi.base.viewmodel.safety.SafetyAddEmailViewModel
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.time.Duration.Companion.seconds

/**
 * Safety add email screen
 */
class SafetyAddEmailFragment : Fragment() {

    /**
     * Lazily resolved through Koin and tied to the fragment rather than its view, so it outlives
     * view recreation while the binding does not.
     */
    val viewModel by viewModel<SafetyAddEmailViewModel>()

    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated and both observers
     * dereference it with !!, so they rely on running while the view exists.
     */
    var binding: FragmentSafetyAddEmailBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSafetyAddEmailBinding.inflate(inflater, container, false).apply {
            viewModel = this@SafetyAddEmailFragment.viewModel
            // Uses the view's lifecycle rather than the fragment's, so the layout's bound LiveData
            // stops updating once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the reference lets the destroyed view hierarchy be collected while the
        // fragment instance itself stays, for example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding!!.apply {
            emailEdit.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    // Any edit, including deleting characters, resets emailConfirmation to an
                    // empty string, so a value set for earlier input does not remain after the
                    // input changes.
                    viewModel.emailConfirmation.set("")
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            })

            // SafetyAddEmailClickListener 0 confirms and any other value cancels.
            progressButton.setOnClickListener(SafetyAddEmailClickListener(this@SafetyAddEmailFragment, 0))
            cancelButton.setOnClickListener(SafetyAddEmailClickListener(this@SafetyAddEmailFragment, 1))
        }

        // Each event is unwrapped through getContentIfNotHandled, and nothing is shown when it
        // yields null; a blank message falls back to the generic unknown-error string, displayed
        // for 5 seconds (5000 ms).
        viewModel.errorMessage.observe(viewLifecycleOwner){ errorData ->
            errorData.getContentIfNotHandled()?.let { errorMsg ->
                showSlideMessage(
                    anchor = binding!!.rootLayout,
                    text = errorMsg.ifBlank { getString(R.string.error_message_unknown) },
                    lifetime = 5.seconds.inWholeMilliseconds,
                    slideMessageGravity = SlideMessage.SlideMessageGravity.BOTTOM
                )
            }
        }

        // The unwrapped AuthEmailConfirm becomes the emailInput argument of the confirm screen,
        // and navigation goes through navigateSafely instead of calling navigate directly.
        viewModel.emailConfirmResult.observe(viewLifecycleOwner){ eventResult ->
            eventResult.getContentIfNotHandled()?.let { success->
                findNavController().navigateSafely(
                    SafetyAddEmailFragmentDirections.actionSafetyAddEmailToEmailConfirm(success)
                )
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
