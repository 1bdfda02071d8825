/*
 * A fragment for choosing a city, either from a spinner filled by the view model or by typing one.
 * The host, found through SelectCityListener, supplies the titles and receives the result.
 * onCreateView creates the bindings and onViewCreated wires the clicks, fills the typed text and
 * observes the view model. onDestroyView clears both bindings, so they are only non-null between
 * those calls.
 */
package agregator.taxi.base.view.ui.fragment.form

import agregator.taxi.base.R
import agregator.taxi.base.common.spinner.SpinnerHintAdapter
import agregator.taxi.base.databinding.FragmentSpecifyCitySelectBinding
import agregator.taxi.base.databinding.LayoutErrorViewBinding
import agregator.taxi.base.view.ui.fragment.BaseFragment
import agregator.taxi.base.view.ui.util.FragmentListenerUtils
import agregator.taxi.base.viewmodel.form.SpecifyFormSelectCityViewModel
import agregator.taxi.base.viewmodel.getStringRes

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SpecifyFormSelectCityFragment : BaseFragment() {

    /**
     * Looked up on first access and then kept for the fragment's life.
     */
    val listener: SelectCityListener by lazy {
        FragmentListenerUtils.requireListener(this, SelectCityListener::class.java)
    }

    /**
     * Created on first access; building its parameters reads listener, so the host is looked up
     * first.
     */
    val viewModel: SpecifyFormSelectCityViewModel by viewModel {
        // The phone comes as the header title, as on the request screen.
        parametersOf(listener.getHeaderTitle(), listener.getButtonTitle())
    }

    fun showCities(cities: List<String>) {
        // The hint goes first, the "another city" entry last
        val citiesItems = cities.toMutableList()
        // For cities ["A", "B"] the spinner shows [hint, "A", "B", another city], so spinner
        // positions are one higher than list positions.
        citiesItems.add(0, viewModel.getStringRes(R.string.city_select_city_title))
        citiesItems.add(viewModel.getStringRes(R.string.city_another_city_title))

        val citySpinnerAdapter = SpinnerHintAdapter(requireContext(), citiesItems.toList()).apply {
            setDropDownViewResource(R.layout.item_spinner)
        }

        binding!!.spinner.spinnerAdapter = citySpinnerAdapter
        // Every rebuild of the adapter restores the position stored in the view model.
        binding!!.spinner.setSelection(viewModel.citySpinner.selectedIndex.toInt())
    }

    var binding: FragmentSpecifyCitySelectBinding? = null

    var errorBinding: LayoutErrorViewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSpecifyCitySelectBinding.inflate(inflater, container, false)
        binding?.viewModel = viewModel
        binding?.setLifecycleOwner(viewLifecycleOwner)
        val view = binding?.root
        // The error layout is bound on the same root view, so its button is part of this
        // fragment's layout.
        errorBinding = LayoutErrorViewBinding.bind(view!!)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        errorBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            toolbar.setOnArrowClickListener { listener.onClose() }
            // Both buttons share one click listener class, told apart by the number passed: 1 for
            // the error button, 2 for confirm.
            errorBinding!!.button.setOnClickListener(SpecifyFormSelectCityClickListener(this@SpecifyFormSelectCityFragment, 1))
            confirmButton.setOnClickListener(SpecifyFormSelectCityClickListener(this@SpecifyFormSelectCityFragment, 2))
        }
        // Until the list arrives, the spinner holds only the hint and the "another city" entry.
        showCities(emptyList())
        val selectedCity = listener.getButtonTitle()
        val cities = viewModel.cities.value.orEmpty()

        // A city missing from the loaded list is kept as typed text
        if (cities.isNotEmpty()) {
            // The match is exact, so any difference in case or spacing counts as missing.
            val citySelected = cities.indexOfFirst { it == selectedCity } >= 0
            if (!citySelected) {
                viewModel.cityText.set(selectedCity)
            }
        }

        viewModel.apply {
            binding!!.editCity.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Any edit clears the shown error.
                    viewModel.errorText.set("")
                }
            })
            // The chosen city goes to the host, and the screen closes.
            messageEvent.observe(viewLifecycleOwner) { city ->
                listener.onCitySelected(city)
                // The host receives the city before it is asked to close the screen.
                listener.onClose()
            }
            // Each new list replaces the adapter.
            this.cities.observe(viewLifecycleOwner) {
                showCities(it)
            }
        }
    }
}
