/*
 * Provides SpecifyFormStep1ViewModel to Koin using only scope dependencies: the Android
 * application, the SpecifyFormRequestRepository and Analytics. It reads no injection parameters,
 * so it can be requested without any, but Koin must have been started with an Android context.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.service.repository.SpecifyFormRequestRepository
import agregator.taxi.base.viewmodel.form.SpecifyFormStep1ViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SpecifyFormStep1ViewModelDefinition : Function2<Scope, ParametersHolder, SpecifyFormStep1ViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SpecifyFormStep1ViewModel {
        return SpecifyFormStep1ViewModel(
            application = p1.androidApplication(),
            repository = p1.get<SpecifyFormRequestRepository>(),
            analytics = p1.get<Analytics>()
        )
    }

}
