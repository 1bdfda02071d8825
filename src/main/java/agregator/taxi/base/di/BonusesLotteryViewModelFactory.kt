/*
 * Creates a BonusesLotteryViewModel from the Android application together with the bonuses
 * repository, balance repository and analytics resolved from the scope. The injection parameters
 * are not read, so every instance is built the same way whatever the caller passes.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.service.repository.BalanceRepository
import agregator.taxi.base.data.service.repository.BonusesRepository
import agregator.taxi.base.viewmodel.bonus.BonusesLotteryViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BonusesLotteryViewModelFactory : Function2<Scope, ParametersHolder, BonusesLotteryViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): BonusesLotteryViewModel {
        return BonusesLotteryViewModel(
            scope.androidApplication(),
            scope.get<BonusesRepository>(),
            scope.get<BalanceRepository>(),
            scope.get<Analytics>()
        )
    }
}
