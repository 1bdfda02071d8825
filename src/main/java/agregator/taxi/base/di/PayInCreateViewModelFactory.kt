/*
 * Creates a PayInCreateViewModel from the Android application and four dependencies in the scope:
 * the currency handler, analytics, the withdraw repository and the profile safety repository.
 * Injection parameters are not read.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.data.service.repository.ProfileSafetyRepository
import agregator.taxi.base.data.service.repository.WithdrawRepository
import agregator.taxi.base.viewmodel.payin.PayInCreateViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PayInCreateViewModelFactory : Function2<Scope, ParametersHolder, PayInCreateViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): PayInCreateViewModel {
        // Arguments are positional rather than named, so any reordering of the view model
        // constructor must be mirrored here argument by argument.
        return PayInCreateViewModel(
            scope.androidApplication(),
            scope.get<CurrencyHandler>(),
            scope.get<Analytics>(),
            scope.get<WithdrawRepository>(),
            scope.get<ProfileSafetyRepository>()
        )
    }
}
