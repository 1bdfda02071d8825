/*
 * Loads the cities available for a phone number and either preselects the given city in a spinner
 * or marks it as invalid. The init block starts loadCities in viewModelScope and registers
 * citySelectionCallback on the spinner, and onCleared removes that callback. A successful result
 * fills cities, sets the visibility and invalid flags, may move the spinner selection, and then
 * sets state to Loaded. Any other result sets an Error state. cityInvalid is recomputed on every
 * property change of the spinner.
 */
package agregator.taxi.base.viewmodel.form

import agregator.taxi.base.BR
import agregator.taxi.base.R
import agregator.taxi.base.common.SingleLiveEvent
import agregator.taxi.base.common.State
import agregator.taxi.base.common.spinner.SpinnerInputObservable
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.model.toErrorType
import agregator.taxi.base.data.service.repository.SpecifyFormRequestRepository
import agregator.taxi.base.viewmodel.getStringRes

import android.app.Application

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SpecifyFormSelectCityViewModel(
    application: Application,
    private val phone: String,
    private val city: String,
    private val repository : SpecifyFormRequestRepository
) : AndroidViewModel(application) {

    val cityText = ObservableField("")
    val errorText = ObservableField("")
    val citySpinner: SpinnerInputObservable = SpinnerInputObservable(getStringRes(R.string.specify_form_city))

    val state = MutableLiveData<State>(State.Loading)
    val cities = MutableLiveData<List<String>>()
    val loading = ObservableBoolean()

    val citiesVisible = ObservableBoolean(true)
    val cityInvalid = ObservableBoolean()
    val messageEvent = SingleLiveEvent<String>()

    // the extra spinner item after the list of cities means "city not in list"
    val citySelectionCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Example: with 3 cities, index 3 is the extra item, so cityInvalid becomes true. With
            // a null or empty list the size is 0, so the second condition keeps it false.
            cityInvalid.set(citySpinner.selectedIndex == (cities.value?.size ?: 0).toLong() && (cities.value?.size ?: 0) > 0)
        }
    }

    init {
        loadCities()
        citySpinner.addOnPropertyChangedCallback(citySelectionCallback)
    }

    /**
     * The spinner would otherwise keep a callback that refers to this view model.
     */
    override fun onCleared() {
        citySpinner.removeOnPropertyChangedCallback(citySelectionCallback)
    }

    fun loadCities() {
        viewModelScope.launch {
            // state stays Loading until this result arrives; the null second argument goes into
            // the Error state.
            when(val result = repository.getCities(phone)){
                is ResultWrapper.Success -> handleCitySuccess(result.value)
                else -> { state.value = State.Error(result.toErrorType(), null)}
            }
        }
    }

    private suspend fun handleCitySuccess(citiesResult: List<String>) {
        cities.value = citiesResult
        // An empty list hides the spinner and forces the city invalid because nothing can be
        // chosen.
        if (citiesResult.isEmpty()) {
            citiesVisible.set(false)
            cityInvalid.set(true)

            // попытаемся отобразить наименование города в виде текстового сообщения
            if (city.isNotBlank())
                cityText.set(city)
        } else {
            citiesVisible.set(true)
            if (city.isNotBlank()){
                val idx = citiesResult.indexOf(city)
                // state remains Loading during this 500 ms pause, because Loaded is set only at
                // the end.
                delay(500)
                if (idx >= 0){
                    // Notifying only on a real change keeps the callback from firing needlessly;
                    // selecting an index below the list size makes the callback set cityInvalid to
                    // false.
                    if (citySpinner.selectedIndex != idx.toLong()) {
                        citySpinner.selectedIndex = idx.toLong()
                        citySpinner.notifyPropertyChanged(BR.selectedIndex)
                    }
                }else{
                    // Notifying here runs the callback, which sets cityInvalid to false because -1
                    // never equals the size, so cityInvalid.set(true) must come after it.
                    if (citySpinner.selectedIndex != -1L){
                        citySpinner.selectedIndex = -1L
                        citySpinner.notifyPropertyChanged(BR.selectedIndex)
                    }
                    cityText.set(city)
                    cityInvalid.set(true)
                }
            } else
                cityInvalid.set(false)
        }

        state.value = State.Loaded(false)
    }
}
