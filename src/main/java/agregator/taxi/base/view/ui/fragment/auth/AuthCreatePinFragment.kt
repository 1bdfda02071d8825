/*
 * Drives the PIN creation screen. It inflates a data-bound layout backed by
 * AuthCreatePinViewModel, sends every digit key and the submit button to a CreatePinClickListener,
 * and turns the view model's one-shot events into UI actions. Whether args.recoverInfo is null
 * decides three things: the subtitle, the warning sheet's timer flag and the flag passed to the
 * host listener. Errors become a slide message. Conflicts send a fragment result and pop back to a
 * code-entry screen. A created session goes to the host listener, and a PIN reset navigates to
 * phone check.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.bank.taxi.presentation.common.showSlideMessage
import agregator.taxi.base.R
import agregator.taxi.base.common.DialogUtils
import agregator.taxi.base.common.navigateSafely
import agregator.taxi.base.data.model.RecoverType
import agregator.taxi.base.databinding.FragmentAuthCreatePinBinding
import agregator.taxi.base.view.ui.fragment.PinDescriptionWarningBottomSheet
import agregator.taxi.base.view.ui.util.FragmentListenerUtils
import agregator.taxi.base.view.ui.view.SlideMessage
import agregator.taxi.base.viewmodel.auth.AuthCreatePinViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthCreatePinFragment : Fragment() {

    /**
     * Resolved lazily, so the host listener is looked up only when a session or PIN reset event
     * first needs it.
     */
    private val listener by lazy { FragmentListenerUtils.requireListener(this, AuthCreatePinListener::class.java) }
    val viewModel by viewModel<AuthCreatePinViewModel>()

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! below relies on running
     * between those two calls.
     */
    private var binding: FragmentAuthCreatePinBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAuthCreatePinBinding.inflate(inflater, container, false)
            .apply {
                setViewModel(this@AuthCreatePinFragment.viewModel)
                // Uses the view lifecycle, not the fragment's, so the layout's LiveData bindings
                // stop when the view is destroyed while the fragment lives on.
                lifecycleOwner = this@AuthCreatePinFragment.viewLifecycleOwner
            }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The PIN warning is shown only once per saved state
        val savedStateHandle = viewModel.savedStateHandle
        // On the first onStart the key is absent, so it is stored as true and the sheet is shown.
        // When onStart runs again, e.g. after returning from the background, the key exists and
        // nothing is shown.
        val warningShown = savedStateHandle.contains("key_pin_warning_shown")
        if (!warningShown) {
            savedStateHandle["key_pin_warning_shown"] = true
        }
        if (!warningShown) {
            // Only the plain creation flow, with no recoverInfo, asks the sheet for a timer.
            val needTimer = viewModel.args.recoverInfo == null
            val sheet = PinDescriptionWarningBottomSheet().apply {
                arguments = bundleOf(
                    "key_need_timer" to needTimer
                )
            }
            DialogUtils.showBottomSheetIfAbsent(sheet, childFragmentManager, "PinDescriptionWarningBottomSheet")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            // No recoverInfo picks the create-PIN text; a recovery flow picks the enter-PIN text.
            val subtitleTextRes = if (this@AuthCreatePinFragment.viewModel.args.recoverInfo == null) R.string.pin_create_description else R.string.pin_enter_description
            subtitleText.text = getString(subtitleTextRes)

            // The integers are not in view order; submitButton uses 1 and digitLabel0 uses 0.
            digitLabel0.setOnClickListener(CreatePinClickListener(this@AuthCreatePinFragment, 0))
            digitLabel1.setOnClickListener(CreatePinClickListener(this@AuthCreatePinFragment, 2))
            digitLabel2.setOnClickListener(CreatePinClickListener(this@AuthCreatePinFragment, 3))
            digitLabel3.setOnClickListener(CreatePinClickListener(this@AuthCreatePinFragment, 4))
            digitLabel4.setOnClickListener(CreatePinClickListener(this@AuthCreatePinFragment, 5))
            digitLabel5.setOnClickListener(CreatePinClickListener(this@AuthCreatePinFragment, 6))
            digitLabel6.setOnClickListener(CreatePinClickListener(this@AuthCreatePinFragment, 7))
            digitLabel7.setOnClickListener(CreatePinClickListener(this@AuthCreatePinFragment, 8))
            digitLabel8.setOnClickListener(CreatePinClickListener(this@AuthCreatePinFragment, 9))
            digitLabel9.setOnClickListener(CreatePinClickListener(this@AuthCreatePinFragment, 10))
            submitButton.setOnClickListener(CreatePinClickListener(this@AuthCreatePinFragment, 1))
        }

        viewModel.errorMessage.observe(viewLifecycleOwner, {
            // The null check skips an event whose content was already taken, so one error is shown
            // at most once.
            val error = it.getContentIfNotHandled()
            if (error != null) {
                // A blank message falls back to the general error string. The message stays 5
                // seconds (5000 ms) at the bottom of pinLayout.
                showSlideMessage(
                    binding!!.pinLayout,
                    text = error.ifBlank { getString(R.string.error_general) },
                    lifetime = 5.toDuration(DurationUnit.SECONDS).inWholeMilliseconds,
                    slideMessageGravity = SlideMessage.SlideMessageGravity.BOTTOM
                )
            }
        })
        viewModel.conflictError.observe(viewLifecycleOwner, {
            val error = it.getContentIfNotHandled()
            if (error != null) {
                // The result is set before popping, so the code-entry screen still on the back
                // stack can read it under this request key.
                setFragmentResult("request_key_recover_invalid_message", bundleOf(
                    "key_recover_invalid_message" to error
                ))
                // With inclusive false, the code screen matching the recover type stays on top.
                // With no recoverInfo or another type, only the result is set.
                when (viewModel.args.recoverInfo?.recoverType) {
                    RecoverType.CALL -> findNavController().popBackStack(R.id.authEnterCodeFragment, false)
                    RecoverType.EMAIL -> findNavController().popBackStack(R.id.authEnterCodeEmailFragment, false)
                    else -> Unit
                }
            }
        })
        viewModel.sessionCreated.observe(viewLifecycleOwner, {
            val session = it.getContentIfNotHandled()
            if (session != null) {
                // The second argument is true exactly when this is a recovery flow.
                listener.onPinCreated(session, viewModel.args.recoverInfo != null)
            }
        })

        viewModel.pinReset.observe(viewLifecycleOwner, {
            if (it.getContentIfNotHandled() != null) {
                val phone = viewModel.args.authInput.phone
                // Navigates to phone check with the phone from authInput first, then notifies the
                // host through onCancelled2.
                findNavController().navigateSafely(AuthCreatePinFragmentDirections.actionAuthRecoverPinToPhoneCheck(phone))
                listener.onCancelled2()
            }
        })
    }

    companion object {
        const val initialStep: Int = 0
    }
}
