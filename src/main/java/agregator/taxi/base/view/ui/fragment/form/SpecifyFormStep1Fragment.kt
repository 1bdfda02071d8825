/*
 * Drives the first step of a multi-step form. It binds its own view model to the layout, clears
 * field errors while the user types, and reacts to one-shot events from that view model. A message
 * event shows a slide message at the bottom of the screen. A result event hides the keyboard,
 * copies the request id, fio and city into the activity-scoped view model's savedState, and then
 * navigates to step two. The binding exists only between onCreateView and onDestroyView, so every
 * binding!! call depends on running inside that window.
 */
package agregator.taxi.base.view.ui.fragment.form

import agregator.bank.taxi.presentation.common.showSlideMessage
import agregator.taxi.base.R
import agregator.taxi.base.common.KeyboardUtils
import agregator.taxi.base.common.navigateSafely
import agregator.taxi.base.databinding.FragmentSpecifyFormStep1Binding
import agregator.taxi.base.view.ui.fragment.auth.FragmentClickListener
import agregator.taxi.base.view.ui.view.SlideMessage
import agregator.taxi.base.viewmodel.form.SpecifyFormStep1ViewModel
import agregator.taxi.base.viewmodel.form.SpecifyFormViewModel
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

class SpecifyFormStep1Fragment : Fragment() {
    companion object{
        const val STEP_INDEX = 0
    }

    /**
     * Nullable so onDestroyView can drop it, which stops the fragment holding on to a destroyed
     * view hierarchy.
     */
    private var binding: FragmentSpecifyFormStep1Binding? = null

    val viewModel: SpecifyFormStep1ViewModel by viewModel()
    /**
     * Scoped to the activity rather than this fragment, so values written to its savedState remain
     * readable after navigating to the next step.
     */
    val activityViewModel: SpecifyFormViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentSpecifyFormStep1Binding = FragmentSpecifyFormStep1Binding.inflate(
            inflater, container, false
        )
        this.binding = binding
        binding.viewModel = viewModel
        // Ties data-binding observation to the view's lifecycle, so updates stop once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Shows step 1 of 3. This runs in onStart, so the values are reapplied each time the
        // fragment becomes visible again.
        binding!!.progressBar.max = 3
        binding!!.progressBar.progress = 1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.editFio.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Any edit to editFio clears firstNameError, so the error text goes away as soon
                // as the user starts correcting the field.
                viewModel.firstNameError.set("")
            }
        })
        binding!!.editCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.lastNameError.set("")
            }
        })

        binding!!.buttonNext.setOnClickListener(FragmentClickListener(this, 9))

        viewModel.messageEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()
                ?.let {
                    // A blank or whitespace-only message falls back to error_default_message. The
                    // slide stays for 5.seconds, which is 5000 ms, and does not hide on an outside
                    // click.
                    showSlideMessage(binding!!.rootLayout, it.takeIf { !it.isBlank() }
                        ?: getString(R.string.error_default_message), lifetime = 5.seconds.inWholeMilliseconds,
                        slideMessageGravity = SlideMessage.SlideMessageGravity.BOTTOM, hasOutsideClickHide = false)
                }
        }

        viewModel.resultEvent.observe(viewLifecycleOwner){
            it.getContentIfNotHandled()?.let { data ->
                KeyboardUtils.hideKeyboard(requireActivity())
                Timber.d("setRequestId")
                // The request id is always stored. Fio and city are stored only when they are
                // non-blank, so an empty result never overwrites a value saved earlier.
                activityViewModel.savedState.set("key_current_request_id", data.requestId)
                if (data.fio.isNotBlank()) activityViewModel.savedState.set("key_fio", data.fio)
                if (data.city.isNotBlank()) activityViewModel.savedState.set("key_city", data.city)
                findNavController().navigateSafely(SpecifyFormStep1FragmentDirections.actionSpecifyFormFragmentToSpecifyFormStep2Fragment())
            }
        }
    }

}
