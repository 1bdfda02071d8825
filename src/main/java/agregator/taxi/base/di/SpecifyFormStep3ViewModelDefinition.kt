/*
 * Creates a SpecifyFormStep3ViewModel from scope dependencies alone, namely the Android
 * application, SpecifyFormRequestRepository and Analytics, in the same way as the step 1
 * definition. Any injection parameters are ignored.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.service.repository.SpecifyFormRequestRepository
import agregator.taxi.base.viewmodel.form.SpecifyFormStep3ViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SpecifyFormStep3ViewModelDefinition : Function2<Scope, ParametersHolder, SpecifyFormStep3ViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SpecifyFormStep3ViewModel {
        // Whether these instances are shared with other view models depends on how the Koin module
        // registers them.
        return SpecifyFormStep3ViewModel(
            application = p1.androidApplication(),
            repository = p1.get<SpecifyFormRequestRepository>(),
            analytics = p1.get<Analytics>(),
        )
    }

}
