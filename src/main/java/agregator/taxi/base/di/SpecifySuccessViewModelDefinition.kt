/*
 * Builds a SpecifySuccessViewModel from four scope dependencies: the SavedStateHandle, the Android
 * application, Analytics and the SpecifyFormRequestRepository. No caller parameters are read, and
 * androidApplication() fails if Koin was started without an Android context.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.service.repository.SpecifyFormRequestRepository
import agregator.taxi.base.viewmodel.form.SpecifySuccessViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SpecifySuccessViewModelDefinition : Function2<Scope, ParametersHolder, SpecifySuccessViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SpecifySuccessViewModel {
        return SpecifySuccessViewModel(
            state = p1.get<SavedStateHandle>(),
            application = p1.androidApplication(),
            analytics = p1.get<Analytics>(),
            repository = p1.get<SpecifyFormRequestRepository>(),
        )
    }
}
