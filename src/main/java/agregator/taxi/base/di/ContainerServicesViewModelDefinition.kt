/*
 * Koin calls this object as a definition function to create a ContainerServicesViewModel, taking
 * its ServicesIndicatorModel and Analytics from the scope it is handed; the ParametersHolder
 * argument is never read.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.model.ServicesIndicatorModel
import agregator.taxi.base.viewmodel.ContainerServicesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContainerServicesViewModelDefinition : Function2<Scope, ParametersHolder, ContainerServicesViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ContainerServicesViewModel {
        return ContainerServicesViewModel(
            servicesIndicatorModel = p1.get<ServicesIndicatorModel>(),
            analytics = p1.get<Analytics>(),
        )
    }

}
