/*
 * Builds a SpecifyFormStep2ViewModel for one phone number passed by the caller. The number is
 * combined with the Android application, the SpecifyFormRequestRepository and Analytics, all taken
 * from the Koin scope.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.service.repository.SpecifyFormRequestRepository
import agregator.taxi.base.viewmodel.form.SpecifyFormStep2ViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SpecifyFormStep2ViewModelDefinition : Function2<Scope, ParametersHolder, SpecifyFormStep2ViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SpecifyFormStep2ViewModel {
        // The phone is the only caller parameter (the constructor takes a phone, not a city).
        val (phone: String) = p2
        // If the caller passes no parameter, resolution fails at the destructuring above, before
        // this constructor runs.
        return SpecifyFormStep2ViewModel(
            application = p1.androidApplication(),
            phone = phone,
            repository = p1.get<SpecifyFormRequestRepository>(),
            analytics = p1.get<Analytics>(),
        )
    }
}
