/*
 * Runs the last step of a multi-step form. Two chips act as a mutually exclusive choice and write
 * the chosen chip's text into the step view model's model. Editing either text field clears an
 * error string in that view model. The progress button's clicks go to FragmentClickListener. Two
 * one-shot events are observed: messages appear as a bottom slide message, and a result stores the
 * market response in the activity-scoped view model, then navigates by taxi count.
 */
package agregator.taxi.base.view.ui.fragment.form

import agregator.bank.taxi.presentation.common.showSlideMessage
import agregator.taxi.base.R
import agregator.taxi.base.common.navigateSafely
import agregator.taxi.base.data.model.SpecifyFormTaxisData
import agregator.taxi.base.data.model.SpecifySuccessInput
import agregator.taxi.base.databinding.FragmentSpecifyFormStep3Binding
import agregator.taxi.base.view.ui.fragment.auth.FragmentClickListener
import agregator.taxi.base.view.ui.view.SlideMessage
import agregator.taxi.base.viewmodel.form.SpecifyFormStep3ViewModel
import agregator.taxi.base.viewmodel.form.SpecifyFormViewModel
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import kotlin.time.Duration.Companion.seconds
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SpecifyFormStep3Fragment : Fragment() {

    /**
     * Non-null only from onCreateView to onDestroyView; every !! below relies on being called
     * inside that window.
     */
    private var binding: FragmentSpecifyFormStep3Binding? = null
    /**
     * Scoped to the activity, so it outlives this fragment; here it only receives the market
     * response.
     */
    val activityViewModel: SpecifyFormViewModel by activityViewModel()
    val viewModel: SpecifyFormStep3ViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSpecifyFormStep3Binding.inflate(inflater, container, false).apply {
            viewModel = this@SpecifyFormStep3Fragment.viewModel
            // Using the view's lifecycle lets data-bound LiveData update the layout and stop once
            // the view is destroyed, not when the fragment is.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding keeps a fragment kept on the back stack from holding its destroyed
        // view.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        binding!!.progressBar.apply {
            // With max and progress both 3, the bar is drawn full on every start.
            max = 3
            progress = 3
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding!!) {
            // Unchecking a chip does not clear viewModel.model, so it keeps the last chosen text.
            // SpecifyFormStep3CheckedListener still gets every change, checked or not.
            secondChip.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
                    if (checked) {
                        // This fires firstChip's own listener with checked false, which skips its
                        // branch but still forwards index 1.
                        firstChip.isChecked = false
                        viewModel.model.value = secondChip.text.toString()
                    }
                    // The second chip is car required, the first own car.
                    SpecifyFormStep3CheckedListener(this@SpecifyFormStep3Fragment, 0).onCheckedChanged(button, checked)
                }
            })

            firstChip.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
                    if (checked) {
                        secondChip.isChecked = false
                        viewModel.model.value = firstChip.text.toString()
                    }
                    SpecifyFormStep3CheckedListener(this@SpecifyFormStep3Fragment, 1).onCheckedChanged(button, checked)
                }
            })

            editLicense.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    // Any edit to editLicense, including deleting text, resets carBrandError;
                    // editCarNumber does the same for carModelError below.
                    this@SpecifyFormStep3Fragment.viewModel.carBrandError.set("")
                }
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            })
            editCarNumber.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    this@SpecifyFormStep3Fragment.viewModel.carModelError.set("")
                }
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            })
            // The button's behaviour lives in FragmentClickListener, given this fragment and the
            // code 10.
            progressButton.setOnClickListener(FragmentClickListener(this@SpecifyFormStep3Fragment, 10))
        }
        viewModel.messageEvent.observe(viewLifecycleOwner) {
            // Only unhandled content is shown. A blank text falls back to the default error
            // string, and the message lasts 5000 ms.
            it.getContentIfNotHandled()?.let { text ->
                showSlideMessage(
                    anchor = binding!!.rootLayout,
                    text = text.ifBlank { getString(R.string.slide_message_default_error) },
                    lifetime = 5.seconds.inWholeMilliseconds,
                    slideMessageGravity = SlideMessage.SlideMessageGravity.BOTTOM)
            }
        }
        viewModel.resultEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.run {
                // The response is saved under this key only when it is non-null, before any
                // navigation.
                marketFormResponse?.let { response -> activityViewModel.savedState.set("key_market_response", response) }
                // With 0 taxis the success screen gets a null taxi, and with 1 it gets that taxi.
                // With 2 or more, the chooser opens only if marketFormResponse is non-null;
                // otherwise nothing navigates.
                if (marketTaxis.size <= 1) {
                    val direction = SpecifyFormStep3FragmentDirections
                        .actionSpecifyFormStep3ToSpecifySuccess(
                            SpecifySuccessInput(
                                taxi = marketTaxis.getOrNull(0)?.marketTaxi,
                                response = marketFormResponse
                            )
                        )
                    findNavController().navigateSafely(direction)
                } else marketFormResponse?.let { response ->
                    val direction = SpecifyFormStep3FragmentDirections.actionSpecifyFormStep3ToChooseTaxi(
                        SpecifyFormTaxisData(marketTaxis)
                    )
                    findNavController().navigateSafely(direction)
                }
            }
        }
    }
}
