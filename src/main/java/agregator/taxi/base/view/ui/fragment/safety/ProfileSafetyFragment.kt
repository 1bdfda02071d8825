/*
 * Shows the profile safety screen by binding its layout to ProfileSafetyViewModel and turning the
 * view model's output into view changes, slide messages and navigation. onCreateView inflates the
 * layout and stores both bindings in nullable fields, and onViewCreated dereferences them with !!,
 * so it relies on onCreateView having run first. Clicks on the toolbar arrow, the error button and
 * the phone and email items go to ProfileSafetyClickListener instances. Results from other screens
 * arrive through fragment result listeners. The observers on state, errorMessage and
 * pinResetResult use viewLifecycleOwner, so they stop when the view is destroyed.
 */
package agregator.taxi.base.view.ui.fragment.safety

import agregator.bank.taxi.presentation.common.showSlideMessage
import agregator.taxi.base.R
import agregator.taxi.base.common.navigateSafely
import agregator.taxi.base.databinding.FragmentProfileSafetyBinding
import agregator.taxi.base.databinding.LayoutErrorViewBinding
import agregator.taxi.base.view.ui.view.SlideMessage
import agregator.taxi.base.viewmodel.safety.ProfileSafetyViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import kotlin.time.Duration.Companion.seconds
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileSafetyFragment : Fragment() {

    companion object {
        const val initialIndex: Int = 0
    }

    /**
     * Nullable so it can be assigned inside the inflate apply block; every later use expects it to
     * be set.
     */
    private var binding: FragmentProfileSafetyBinding? = null
    private var errorBinding: LayoutErrorViewBinding? = null

    val viewModel: ProfileSafetyViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Giving the layout the view model and the view's lifecycle owner lets its binding
        // expressions read LiveData and update while the view is alive.
        val binding = FragmentProfileSafetyBinding.inflate(inflater, group, false).apply {
            this@ProfileSafetyFragment.binding = this
            viewModel = this@ProfileSafetyFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        // Binds the error view from the same root, so the error layout's views, including its
        // button, must be found inside the fragment layout.
        errorBinding = LayoutErrorViewBinding.bind(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each listener gets this fragment and a distinct index from 0 to 3, one index per
        // clickable view.
        binding!!.toolbar.setOnArrowClickListener(ProfileSafetyClickListener(this, 0))
        errorBinding!!.button.setOnClickListener(ProfileSafetyClickListener(this, 1))
        binding!!.phoneItem.setOnClickListener(ProfileSafetyClickListener(this, 2))
        binding!!.emailItem.setOnClickListener(ProfileSafetyClickListener(this, 3))
        // getBoolean returns false when key_success is missing, so a result without that key shows
        // nothing.
        setFragmentResultListener("request_key_reset_success") { _, bundle ->
            val success = bundle.getBoolean("key_success")
            if (success) {
                showSlideMessage(
                    anchor = binding!!.rootLayout,
                    text = getString(R.string.profile_safety_message_pin_is_changed),
                    lifetime = 5.seconds.inWholeMilliseconds,
                    slideMessageGravity = SlideMessage.SlideMessageGravity.TOP,
                    hasOutsideClickHide = true
                )
            }
        }
        setFragmentResultListener("request_key_email_adding") { _, bundle ->
            val success = bundle.getBoolean("key_success")
            if (success) {
                showSlideMessage(
                    anchor = binding!!.rootLayout,
                    text = getString(R.string.profile_safety_message_email_is_sent),
                    lifetime = 5.seconds.inWholeMilliseconds,
                    slideMessageGravity = SlideMessage.SlideMessageGravity.TOP,
                    hasOutsideClickHide = true
                )
                // Refreshing after the email is sent lets state bring a new isEmailConfirmed and
                // the texts that depend on it.
                viewModel.refresh()
            }
        }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding!!.phoneItem.isEnabled = state.isPinResetAvailable

            val isEmailConfirmed = state.isEmailConfirmed
            // The phone note appears only while the email is not confirmed; once it is confirmed
            // the description becomes an empty string.
            val phoneDescription: String = if (!isEmailConfirmed) {
                getString(R.string.profile_safety_item_phone_note)
            } else {
                ""
            }
            binding!!.phoneItem.description = phoneDescription

            val emailActionText: String = if (isEmailConfirmed) {
                getString(R.string.profile_safety_item_email_action_change)
            } else {
                getString(R.string.profile_safety_item_email_action_add)
            }
            binding!!.emailItem.text = emailActionText
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            // A null result shows nothing; a blank text falls back to the common unknown error
            // string.
            val text = it.getContentIfNotHandled()
            if (text != null) {
                showSlideMessage(
                    anchor = binding!!.rootLayout,
                    text = text.ifBlank { getString(R.string.common_unknown_error) },
                    lifetime = 5.seconds.inWholeMilliseconds,
                    slideMessageGravity = SlideMessage.SlideMessageGravity.BOTTOM,
                    hasOutsideClickHide = false
                )
            }
        }
        viewModel.pinResetResult.observe(viewLifecycleOwner) {
            val data = it.getContentIfNotHandled()
            if (data != null) {
                // The response becomes the input argument of the reset-PIN-by-email action.
                findNavController().navigateSafely(
                    ProfileSafetyFragmentDirections.actionProfileSafetyToResetPinByEmail(
                        data
                    )
                )
            }
        }
    }
}
