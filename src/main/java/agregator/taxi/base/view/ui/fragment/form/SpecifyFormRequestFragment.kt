/*
 * Hosts a form screen bound to SpecifyFormRequestViewModel, builds its spinners and aggregator
 * choice group, and reports results to the host through FormRequestListener. The host listener
 * supplies the header and button titles that the view model is created with, so it must be
 * resolvable before the view is inflated. onCreateView creates both bindings, onViewCreated wires
 * click handlers, text watchers and LiveData observers, and onDestroyView drops the bindings. When
 * the view model publishes marketTaxis, the fragment passes them to the listener together with
 * marketFormResponse.
 */
package agregator.taxi.base.view.ui.fragment.form

import agregator.taxi.base.R
import agregator.taxi.base.data.service.model.BaseAggregator
import agregator.taxi.base.common.spinner.SpinnerHintAdapter
import agregator.taxi.base.databinding.FragmentSpecifyFormRequestBinding
import agregator.taxi.base.databinding.LayoutErrorViewBinding
import agregator.taxi.base.view.ui.fragment.BaseFragment
import agregator.taxi.base.view.ui.util.FragmentListenerUtils
import agregator.taxi.base.view.ui.view.MultiChoiceGroup
import agregator.taxi.base.viewmodel.form.SpecifyFormRequestViewModel
import agregator.taxi.base.viewmodel.getStringRes

import android.text.Editable
import android.text.TextWatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SpecifyFormRequestFragment : BaseFragment(), MultiChoiceGroup.Listener {

    /**
     * Resolved on first access, not at construction; the viewModel factory below reads it, so the
     * first viewModel access in onCreateView already needs the host listener.
     */
    val listener: FormRequestListener by lazy {
        FragmentListenerUtils.requireListener(this, FormRequestListener::class.java)
    }

    val viewModel: SpecifyFormRequestViewModel by viewModel { parametersOf(listener.getHeaderTitle(), listener.getButtonTitle()) }

    private var _binding: FragmentSpecifyFormRequestBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var _errorBinding: LayoutErrorViewBinding? = null
    private val errorBinding get() = _errorBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentSpecifyFormRequestBinding>(
            inflater,
            R.layout.fragment_specify_form_request,
            container,
            false
        )

        this._binding = binding
        binding.viewModel = viewModel
        binding.lifecycleOwner = this.viewLifecycleOwner
        // The error layout is bound onto the fragment's own root, so its views must be present
        // inside fragment_specify_form_request.
        _errorBinding = LayoutErrorViewBinding.bind(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _errorBinding = null
    }

    override fun onSelectionChanged() {
        // Called back by groupAggregators; the checked indices are stored in the view model so the
        // next aggregators emission re-checks them.
        viewModel.selectedIndices = binding.groupAggregators.collectCheckedIndices()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All three controls use SpecifyFormRequestClickListener, told apart only by the integer
        // passed with the fragment.
        binding.toolbar.setOnArrowClickListener(SpecifyFormRequestClickListener(this, 0))
        errorBinding.button.setOnClickListener(
            SpecifyFormRequestClickListener(this, 1)
        )
        binding.buttonSend.setOnClickListener(
            SpecifyFormRequestClickListener(this, 2)
        )

        val yearsList: List<String> = listOf(
            viewModel.getStringRes(R.string.spinner_promt_more_two_years),
            getString(R.string.spinner_promt_up_to_two_years),
            getString(R.string.spinner_promt_more_seven_years)
        )
        val adapter: SpinnerHintAdapter = SpinnerHintAdapter(requireContext(), yearsList)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        binding.spinnerYears.spinnerAdapter = adapter

        // Fills the aggregator spinner with only the hint until selectableAggregators emits.
        setAggregators(emptyList())

        binding.editLicense.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Any edit in this field clears firstNameError in the view model; the two
                    // fields below likewise clear lastNameError and commentError.
                    viewModel.firstNameError.set("")
                }
            }
        )

        binding.editFio.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.lastNameError.set("")
                }
            }
        )

        binding.editCarNumber.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.commentError.set("")
                }
            }
        )

        viewModel.marketTaxis.observe(viewLifecycleOwner) { marketTaxis ->
            listener.onFormResponse(viewModel.marketFormResponse, marketTaxis)
        }

        // Skips the toast when the fragment has no context; a blank message is replaced by
        // dialog_message_not_found_data.
        viewModel.errorMessage.observe(viewLifecycleOwner) { error ->
            Toast.makeText(
                context ?: return@observe,
                error.ifBlank { null } ?: getString(R.string.dialog_message_not_found_data),
                Toast.LENGTH_LONG
            ).show()
        }

        // Null names are dropped before binding; the saved selectedIndices are passed so checks
        // are restored on a new list, and this fragment receives onSelectionChanged.
        viewModel.aggregators.observe(viewLifecycleOwner) { aggregators ->
            binding.groupAggregators.bindVariants(
                aggregators.mapNotNullTo(arrayListOf()) { it.name },
                viewModel.selectedIndices,
                this
            )
        }

        viewModel.selectableAggregators.observe(viewLifecycleOwner) { selectableAggregators ->
            setAggregators(selectableAggregators)
        }
    }

    /**
     * Rebuilds the spinner adapter on each call; null names become empty strings so every
     * aggregator keeps its slot after the hint, e.g. aggregators [A, B] give [hint, A, B].
     */
    private fun setAggregators(aggregators: List<BaseAggregator>) {
        // The first item is the spinner hint, followed by the aggregator names
        val listNationality: List<String> = arrayListOf(
            viewModel.getStringRes(R.string.spinner_prompt),
            *(aggregators.map { it.name ?: "" }.toTypedArray())
        )
        val adapter: SpinnerHintAdapter = SpinnerHintAdapter(requireContext(), listNationality)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        binding.spinnerAggregators.spinnerAdapter = adapter
        // Restores the view model's saved index, e.g. 2 selects B in the list above, while 0
        // leaves the hint selected.
        val position: Int = viewModel.locationSpinner.selectedIndex.toInt()
        binding.spinnerAggregators.setSelection(position)
    }
}
