/*
 * Creates a CardsViewModel from the profile repository and analytics resolved from the scope. No
 * saved state is used, and injection parameters are ignored.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.service.repository.ProfileRepository
import agregator.taxi.base.viewmodel.card.CardsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CardsViewModelFactory : Function2<Scope, ParametersHolder, CardsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): CardsViewModel {
        return CardsViewModel(
            scope.get<ProfileRepository>(),
            scope.get<Analytics>()
        )
    }
}
