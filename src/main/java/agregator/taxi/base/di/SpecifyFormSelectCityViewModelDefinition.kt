/*
 * Builds a SpecifyFormSelectCityViewModel the same way as the request form definition but without
 * Analytics. It takes two String parameters in order, then adds the Android application and
 * SpecifyFormRequestRepository from Koin.
 */
package agregator.taxi.base.di

import agregator.taxi.base.data.service.repository.SpecifyFormRequestRepository
import agregator.taxi.base.viewmodel.form.SpecifyFormSelectCityViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SpecifyFormSelectCityViewModelDefinition : Function2<Scope, ParametersHolder, SpecifyFormSelectCityViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SpecifyFormSelectCityViewModel {
        val (parkId: String) = p2
        // elementAt(1) reads the second parameter, which becomes city, so callers that pass only
        // one value fail here.
        val inn = p2.elementAt<String>(1, String::class)
        return SpecifyFormSelectCityViewModel(
            application = p1.androidApplication(),
            phone = parkId,
            city = inn,
            repository = p1.get<SpecifyFormRequestRepository>(),
        )
    }
}
