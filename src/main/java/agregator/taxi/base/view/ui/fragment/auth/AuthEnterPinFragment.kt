/*
 * Drives a PIN entry screen: the numeric keypad, delete, forgot-PIN and logout buttons forward
 * taps to AuthEnterPinViewModel, and the fragment reacts to four events it observes from it.
 * Errors show a sliding message at the bottom. A rate-limit event navigates to the phone check
 * screen and hands the phone to the host listener. Success passes the session data to that
 * listener, and recovery navigates to an email or call route. The binding exists only between
 * onCreateView and onDestroyView, and every observer is tied to the view lifecycle.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.bank.taxi.presentation.common.showSlideMessage
import agregator.taxi.base.R
import agregator.taxi.base.common.DimenUtils
import agregator.taxi.base.common.navigateSafely
import agregator.taxi.base.databinding.FragmentAuthEnterPinBinding
import agregator.taxi.base.view.ui.util.FragmentListenerUtils
import agregator.taxi.base.view.ui.view.SlideMessage
import agregator.taxi.base.viewmodel.auth.AuthEnterPinViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.time.Duration.Companion.seconds

class AuthEnterPinFragment : Fragment() {
    /**
     * Koin's viewModel() delegate resolves the instance on first access, which happens in
     * onCreateView when it is bound to the layout.
     */
    val viewModel: AuthEnterPinViewModel by viewModel()
    private var binding: FragmentAuthEnterPinBinding? = null

    /**
     * Lazy, so the listener lookup runs only when a rate-limit or success event first delivers
     * content, not when the fragment is created.
     */
    private val listenerDelegate: AuthEnterPinListener by lazy {
        FragmentListenerUtils.requireListener(this, AuthEnterPinListener::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAuthEnterPinBinding.inflate(inflater, container, false)

        // Binding the view model and the view lifecycle owner lets the layout's data-binding
        // expressions observe LiveData only while the view exists.
        binding?.run {
            setViewModel(this@AuthEnterPinFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }

        // The binding was assigned just above, so this non-null assertion cannot fail here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after the view is destroyed keeps the fragment from holding stale
        // view references while it stays alive without a view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onViewCreated runs after onCreateView has set the binding and before onDestroyView
        // clears it, so the assertion holds here.
        val binding = binding!!

        // Each key passes its own digit, so tvKey7 sends 7; building and trimming the PIN is left
        // to the view model.
        binding.tvKey0.setOnClickListener { viewModel.onKeyClick(0) }
        binding.tvKey1.setOnClickListener { viewModel.onKeyClick(1) }
        binding.tvKey2.setOnClickListener { viewModel.onKeyClick(2) }
        binding.tvKey3.setOnClickListener { viewModel.onKeyClick(3) }
        binding.tvKey4.setOnClickListener { viewModel.onKeyClick(4) }
        binding.tvKey5.setOnClickListener { viewModel.onKeyClick(5) }
        binding.tvKey6.setOnClickListener { viewModel.onKeyClick(6) }
        binding.tvKey7.setOnClickListener { viewModel.onKeyClick(7) }
        binding.tvKey8.setOnClickListener { viewModel.onKeyClick(8) }
        binding.tvKey9.setOnClickListener { viewModel.onKeyClick(9) }
        binding.btnDelete.setOnClickListener { viewModel.onDeleteClick() }
        binding.tvForgotPin.setOnClickListener { viewModel.onForgotPinClick() }
        binding.btnLogout.setOnClickListener { viewModel.onLogoutClick() }

        val screenWidth = DimenUtils.getScreenWidth(requireContext())
        // Converts 360 dp to pixels so both sides of the comparison use the same unit; at a
        // density of 2 that would be 720 px, so a 700 px wide screen hides the image.
        val breakpoint = DimenUtils.dpToPx(requireContext(), 360f)

        // The bottom background image does not fit on narrow screens
        if (screenWidth < breakpoint) {
            binding.imgBackgroundBottom.visibility = View.GONE
        }

        // A blank message falls back to the generic server error string, so an empty or
        // whitespace-only message still shows that text for 5 seconds (5000 ms) in messageLayout.
        viewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                showSlideMessage(
                    this.binding!!.messageLayout,
                    it.ifBlank { getString(R.string.internal_server_error_text) },
                    lifetime = 5.seconds.inWholeMilliseconds,
                    slideMessageGravity = SlideMessage.SlideMessageGravity.BOTTOM,
                )
            }
        }

        // The navigation target takes the phone from the fragment's arguments, while the listener
        // gets the phone carried by the event; navigation happens before the listener call.
        viewModel.rateLimitEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { phone ->
                val phoneNumber = viewModel.args.authInput.phone
                findNavController().navigateSafely(
                    AuthEnterPinFragmentDirections.actionAuthEnterPinToPhoneCheck(phoneNumber)
                )

                listenerDelegate.onPhoneEntered(phone)
            }
        }

        // Session data goes only to the host listener; this fragment does not navigate on success.
        viewModel.successEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { data ->
                listenerDelegate.onSessionReceived(data)
            }
        }

        // The isEmail flag of the token response picks the recovery route, and both routes get the
        // two arguments plus the event data.
        viewModel.recoverEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { data ->
                if (viewModel.args.input.isEmail) {
                    findNavController().navigateSafely(
                        AuthEnterPinFragmentDirections.actionAuthEnterPinToAuthRecoverByEmail(
                            viewModel.args.input,
                            viewModel.args.authInput,
                            data
                        )
                    )
                } else {
                    findNavController().navigateSafely(
                        AuthEnterPinFragmentDirections.actionAuthEnterPinToRecoverByCall(
                            viewModel.args.input,
                            viewModel.args.authInput,
                            data
                        )
                    )
                }
            }
        }
    }
}
