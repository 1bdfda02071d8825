/*
 * Shows the authentication step where a user may add an e-mail, binding AuthAddEmailViewModel to
 * the layout and turning its one-shot events into UI. Error events show a slide message at the
 * bottom of the screen. Navigation events carry an Action, which is forwarded to the host listener
 * together with the session input from the view model's args.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.bank.taxi.presentation.common.showSlideMessage
import agregator.taxi.base.R
import agregator.taxi.base.data.model.AuthEmailConfirm
import agregator.taxi.base.databinding.FragmentAuthAddEmailBinding
import agregator.taxi.base.view.ui.util.FragmentListenerUtils
import agregator.taxi.base.view.ui.view.SlideMessage
import agregator.taxi.base.viewmodel.auth.AuthAddEmailViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthAddEmailFragment : Fragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView, and is cleared so the
     * fragment does not keep the destroyed view.
     */
    private var binding: FragmentAuthAddEmailBinding? = null
    val viewModel: AuthAddEmailViewModel by viewModel()

    /**
     * Resolved lazily on the first navigation event rather than when the fragment is constructed.
     */
    private val listener by lazy {
        FragmentListenerUtils.requireListener(this, AuthAddEmailListener::class.java)
    }

    sealed interface Action {
        data object Skip : Action
        data class Confirm(val data: AuthEmailConfirm) : Action
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        FragmentAuthAddEmailBinding.inflate(inflater, container, false).also {
            this.binding = it
            it.setViewModel(viewModel)
            // Needed so LiveData bound in the layout updates with the view lifecycle.
            it.lifecycleOwner = viewLifecycleOwner
        }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Relies on onCreateView having set binding just before this call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding!!) {
        // Any edit clears the shown e-mail error, so the error stays only until the user types
        // again.
        editEmail.doAfterTextChanged {
            this@AuthAddEmailFragment.viewModel.emailError.set("")
        }

        actionButton.setOnClickListener { this@AuthAddEmailFragment.viewModel.skipEmail() }
        submitButton.setOnClickListener { this@AuthAddEmailFragment.viewModel.submitEmail() }

        // A blank or empty message falls back to the generic unknown-error text.
        this@AuthAddEmailFragment.viewModel.errorMessage.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { message ->
                showSlideMessage(
                    rootLayout,
                    message.ifBlank { getString(R.string.base_error_unknown) },
                    slideMessageGravity = SlideMessage.SlideMessageGravity.BOTTOM
                )
            }
        }

        this@AuthAddEmailFragment.viewModel.navigationAction.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Confirm reports the input with the confirmation data, while Skip reports only
                // the unchanged input.
                when (it) {
                    is Action.Confirm -> {
                        listener.onEmailSubmitted(this@AuthAddEmailFragment.viewModel.args.input, it.data)
                    }

                    Action.Skip -> {
                        listener.onInputChanged(this@AuthAddEmailFragment.viewModel.args.input)
                    }
                }
            }
        }
    }

    companion object
}
