/*
 * Creates a SpecifyFormRequestViewModel from two ordered String injection parameters plus the
 * Android application, Analytics and SpecifyFormRequestRepository held by Koin.
 * androidApplication() needs Koin to have been started with an Android context.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.service.repository.SpecifyFormRequestRepository
import agregator.taxi.base.viewmodel.form.SpecifyFormRequestViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SpecifyFormRequestViewModelDefinition : Function2<Scope, ParametersHolder, SpecifyFormRequestViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SpecifyFormRequestViewModel {
        // Parameter 0, held in parkId, is passed on as phone.
        val (parkId: String) = p2
        // Parameter 1, held in inn, is passed on as city.
        val inn = p2.elementAt<String>(1, String::class)
        return SpecifyFormRequestViewModel(
            application = p1.androidApplication(),
            phone = parkId,
            city = inn,
            analytics = p1.get<Analytics>(),
            repository = p1.get<SpecifyFormRequestRepository>(),
        )
    }

}
