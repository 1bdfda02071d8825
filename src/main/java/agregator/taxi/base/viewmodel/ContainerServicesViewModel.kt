/*
 * Exposes a screen state that starts as State.Loaded(false); nothing in this class changes it
 * afterwards, so any later update comes from code holding the public MutableLiveData.
 */
package agregator.taxi.base.viewmodel

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.State
import agregator.taxi.base.data.model.ServicesIndicatorModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ContainerServicesViewModel(
    servicesIndicatorModel: ServicesIndicatorModel,
    private val analytics: Analytics
) : ViewModel() {

    val state: MutableLiveData<State> = MutableLiveData(State.Loaded(false))

}
