/*
 * Koin factory that builds a ProfileSafetyViewModel with dependencies resolved from the scope.
 */
package agregator.taxi.base.di

import agregator.taxi.base.viewmodel.safety.ProfileSafetyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileSafetyViewModelDefinition : Function2<Scope, ParametersHolder, ProfileSafetyViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ProfileSafetyViewModel {
        // The repository and analytics resolve from the scope by type, and the holder's parameters
        // never reach this view model.
        return ProfileSafetyViewModel(
            repository = scope.get(),
            analytics = scope.get()
        )
    }
}
