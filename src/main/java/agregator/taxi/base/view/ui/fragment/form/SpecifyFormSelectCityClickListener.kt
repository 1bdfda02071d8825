package agregator.taxi.base.view.ui.fragment.form

import agregator.taxi.base.R
import agregator.taxi.base.common.State
import agregator.taxi.base.viewmodel.getStringRes
import android.view.View

class SpecifyFormSelectCityClickListener(
    private val fragment: SpecifyFormSelectCityFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.listener.onClose()
            }
            1 -> {
                val viewModel = fragment.viewModel
                // Skips the request while a load is already running, so repeated taps cause no
                // duplicate loads.
                if (viewModel.state.value != State.Loading) {
                    viewModel.loadCities()
                }
            }
            else -> {
                // Emits either the typed city name or the city picked in the spinner
                val viewModel = fragment.viewModel
                var text = viewModel.cityText.get()
                if (text == null) {
                    text = ""
                }
                text = text.trim()
                val citySpinner = viewModel.citySpinner
                var selectedIndex = citySpinner.selectedIndex
                // A null city list counts as empty, which disables the "another city" check below.
                var cities = viewModel.cities.value
                if (cities == null) {
                    cities = emptyList()
                }
                val sizeLong: Long = cities.size.toLong()
                val selectedIndexLong: Long = selectedIndex.toLong()
                val citiesVisible = !viewModel.citiesVisible.get()
                // The "another city" row sits one past the last city, e.g. with 3 cities index 3
                // is that row.
                val isAnotherCity = (sizeLong > 0) && (selectedIndexLong == sizeLong)
                // Typed text is required when the flag is set or "another city" is selected; a blank
                // name shows the empty-city error.
                if ((citiesVisible || isAnotherCity) && text.isEmpty()) {
                    viewModel.errorText.set(viewModel.getStringRes(R.string.app_requestError_dialog_validation_cityEmpty))
                } else {
                    val messageEvent = viewModel.messageEvent
                    if ((citiesVisible || isAnotherCity) && text.isNotBlank()) {
                        messageEvent.setValue(text)
                    } else {
                        // A negative index means nothing is picked; an index past the list and not
                        // "another city" emits nothing.
                        if (selectedIndexLong < 0) {
                            citySpinner.errorText = viewModel.getStringRes(R.string.app_requestError_dialog_validation_selectCity)
                        } else if (selectedIndexLong < sizeLong) {
                            // Reads the list again and falls back to empty before indexing.
                            cities = viewModel.cities.value
                            if (cities == null) {
                                cities = emptyList()
                            }
                            messageEvent.setValue(cities[selectedIndex.toInt()])
                        }
                    }
                }
            }
        }
    }
}
