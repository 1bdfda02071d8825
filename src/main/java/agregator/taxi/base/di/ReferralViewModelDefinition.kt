/*
 * Supplies Koin with a ReferralViewModel built from the ProfileRepository, the ReferralsRepository
 * and Analytics, all resolved from the scope, with any passed parameters ignored.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.service.repository.ProfileRepository
import agregator.taxi.base.data.service.repository.ReferralsRepository
import agregator.taxi.base.viewmodel.ReferralViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReferralViewModelDefinition : Function2<Scope, ParametersHolder, ReferralViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReferralViewModel {
        // ProfileRepository is the same type that the profile definition asks for from the scope.
        return ReferralViewModel(
            scope.get<ProfileRepository>(),
            scope.get<ReferralsRepository>(),
            scope.get<Analytics>(),
        )
    }
}
