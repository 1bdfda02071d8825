/*
 * Runs the second step of a multi-step form, with a step view model built from the phone kept in
 * an activity-scoped form view model. Chip toggles, choice-group selections and button clicks are
 * passed to the step view model or to listener helpers, and chip and list values are also copied
 * into the activity's saved state. The step view model's LiveData fills the choice list, the error
 * text and slide messages, and sends a one-shot result that picks the next screen. Both bindings
 * are valid only between onCreateView and onDestroyView, and all observers use viewLifecycleOwner,
 * so they stop when the view is destroyed.
 */
package agregator.taxi.base.view.ui.fragment.form

import agregator.bank.taxi.presentation.common.showSlideMessage
import agregator.taxi.base.R
import agregator.taxi.base.common.navigateSafely
import agregator.taxi.base.data.model.SpecifyFormTaxisData
import agregator.taxi.base.data.model.SpecifySuccessInput
import agregator.taxi.base.data.service.model.BaseAggregators
import agregator.taxi.base.databinding.FragmentSpecifyFormStep2Binding
import agregator.taxi.base.databinding.LayoutErrorViewBinding
import agregator.taxi.base.view.ui.view.MultiChoiceGroup
import agregator.taxi.base.view.ui.view.SlideMessage
import agregator.taxi.base.viewmodel.form.SpecifyFormStep2ViewModel
import agregator.taxi.base.viewmodel.form.SpecifyFormViewModel
import agregator.taxi.base.viewmodel.form.Step2Result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

import kotlin.time.Duration.Companion.seconds

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Implements MultiChoiceGroup.Listener because the fragment passes itself to bindVariants, and the
 * group reports selection changes back to it.
 */
class SpecifyFormStep2Fragment : Fragment(),
    MultiChoiceGroup.Listener {

    /**
     * Set to null in onDestroyView so a fragment on the back stack does not keep its old view tree
     * alive.
     */
    private var binding: FragmentSpecifyFormStep2Binding? = null
    /**
     * Bound to the same root view as the main binding, so the error views must sit inside this
     * step's layout.
     */
    private var layoutError: LayoutErrorViewBinding? = null

    /**
     * Activity-scoped, so its saved state outlives this fragment and stays shared across the
     * form's screens.
     */
    val specifyFormViewModel by activityViewModel<SpecifyFormViewModel>()
    /**
     * This lambda runs only when the view model is first created, so a later change to savedPhone
     * does not reach an existing instance.
     */
    val step2ViewModel by viewModel<SpecifyFormStep2ViewModel> {
        parametersOf(specifyFormViewModel.savedPhone)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate<FragmentSpecifyFormStep2Binding>(
                inflater,
                R.layout.fragment_specify_form_step_2,
                container,
                false
            ).apply {
            viewModel = step2ViewModel
            // Makes LiveData expressions in the layout update with the view's lifecycle, not the
            // fragment's.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding!!.root.apply {
            layoutError = LayoutErrorViewBinding.bind(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        layoutError = null
    }

    override fun onStart() {
        super.onStart()
        requireBinding().apply {
            // Shows the form at step 2 of 3, and is reset on every onStart.
            firstProgressBar.max = 3
            firstProgressBar.progress = 2
        }
    }

    override fun onSelectionChanged() {
        // Replaces the whole selection each time. The stored indices are passed back to
        // bindVariants whenever the list is delivered again, for example after the view is
        // recreated.
        step2ViewModel.selectedIndices = requireBinding().choiceGroup.collectCheckedIndices()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = requireBinding()
        val layoutError = requireLayoutError()

        // Retry and the main button both build a SpecifyFormStep2ClickListener, but with different
        // second arguments (0 and 1), and only the button passes a view.
        fun retryClick() {
            SpecifyFormStep2ClickListener(this, 0).onClick(null)
        }
        layoutError.button.setOnClickListener { retryClick() }

        binding.progressButton.setOnClickListener {
            SpecifyFormStep2ClickListener(this, 1).onClick(it)
        }

        // The driver (second) and courier (first) choice goes to the view model through
        // SpecifyFormStep2CheckedListener.
        binding.secondChip.setOnCheckedChangeListener { button, isChecked ->
            specifyFormViewModel.savedState["should_notify_before_price_increase"] = isChecked
            // The saved-state flag is written before the listener runs, so anything the listener
            // starts already sees the new value.
            SpecifyFormStep2CheckedListener(this, 0).onCheckedChanged(button, isChecked)
        }

        binding.firstChip.setOnCheckedChangeListener { button, isChecked ->
            specifyFormViewModel.savedState["should_notify_after_price_decrease"] = isChecked
            SpecifyFormStep2CheckedListener(this, 1).onCheckedChanged(button, isChecked)
        }

        // Each emission stores the full list and rebuilds the group. Null names are dropped, so
        // indices point into the filtered list: [A, null, C] gives choices [A, C], and index 1
        // means C.
        step2ViewModel.aggregators.observe(viewLifecycleOwner) { list ->
            specifyFormViewModel.savedState[KEY_AGGREGATORS] = BaseAggregators(list)
            with(requireBinding()) {
                choiceGroup.bindVariants(ArrayList(list.mapNotNull { it.name }),
                    step2ViewModel.selectedIndices,
                    this@SpecifyFormStep2Fragment)
            }
        }

        step2ViewModel.hint.observe(viewLifecycleOwner) { hint ->
            requireLayoutError().message.text = hint
        }

        // getContentIfNotHandled shows each message once, even if the observer attaches again. A
        // blank message falls back to a generic string, shown for 5 seconds (5000 ms).
        step2ViewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { message ->
                showSlideMessage(
                    requireBinding().rootLayout,
                    message.ifBlank { getString(R.string.hint_something_going_wrong) },
                    lifetime = 5.seconds.inWholeMilliseconds,
                    slideMessageGravity = SlideMessage.SlideMessageGravity.BOTTOM
                )
            }
        }

        step2ViewModel.resultEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                when (result) {
                    is Step2Result.FullRequest -> {
                        specifyFormViewModel.savedState[KEY_REQUEST_TYPE] = result.requestType
                        // Clears any selection left in saved state by an earlier update result.
                        specifyFormViewModel.savedState[KEY_AGGREGATORS_SELECTED] = ""
                        // Written only when non-null, so an older response already in saved state
                        // is kept otherwise.
                        result.marketFormResponse?.let {
                            specifyFormViewModel.savedState[KEY_MARKET_RESPONSE] = it
                        }
                        val marketTaxis = result.marketTaxis
                        // With more than one taxi, navigation goes to the chooser only when a
                        // response exists; with a null response the screen stays where it is.
                        if (marketTaxis.size > 1) {
                            if (result.marketFormResponse != null) {
                                val data = SpecifyFormTaxisData(marketTaxis)
                                findNavController().navigateSafely(
                                    SpecifyFormStep2FragmentDirections.actionSpecifyFormStep2ToChooseTaxi(
                                        data
                                    )
                                )
                            }
                        } else {
                            // With one taxi its marketTaxi is passed; with an empty list getOrNull
                            // gives a null taxi.
                            val input = SpecifySuccessInput(
                                taxi = marketTaxis.getOrNull(0)?.marketTaxi,
                                response = result.marketFormResponse
                            )

                            findNavController().navigateSafely(
                                SpecifyFormStep2FragmentDirections.actionSpecifyFormStep2ToSpecifySuccess(
                                    input
                                )
                            )
                        }
                    }
                    is Step2Result.UpdateSuccess -> {
                        specifyFormViewModel.savedState[KEY_REQUEST_TYPE] = result.requestType
                        specifyFormViewModel.savedState[KEY_AGGREGATORS_SELECTED] =
                            result.aggregators
                        // The update path passes no arguments; its data travels only through the
                        // activity-scoped saved state set just above.
                        // A driver goes on to step 3 (car), which reads that saved state.
                        findNavController().navigateSafely(
                            ActionOnlyNavDirections(R.id.action_specifyFormStep2_to_specifyFormStep3)
                        )
                    }
                }
            }
        }
    }

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding(): FragmentSpecifyFormStep2Binding {
        return binding!!
    }

    private fun requireLayoutError(): LayoutErrorViewBinding {
        return layoutError!!
    }

    /**
     * Keys for the shared saved state; any screen that reads these values back must use the same
     * strings.
     */
    private companion object {
        const val KEY_AGGREGATORS = "key_aggregators"
        const val KEY_REQUEST_TYPE = "key_request_type"
        const val KEY_AGGREGATORS_SELECTED = "key_aggregators_selected"
        const val KEY_MARKET_RESPONSE = "key_market_response"
    }
}
