/*
 * Creates a BonusesExchangeViewModel by combining five lottery values from the caller with the
 * saved state, the Android application, the bonuses repository and analytics resolved from the
 * scope.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.service.repository.BonusesRepository
import agregator.taxi.base.viewmodel.bonus.BonusesExchangeViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BonusesExchangeViewModelFactory : Function2<Scope, ParametersHolder, BonusesExchangeViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): BonusesExchangeViewModel {
        // Destructured by position from the injection parameters. Callers must pass bonuses,
        // lottery id, limit period, tickets per period and ticket price in exactly this order,
        // with the first four as Int and the last as Double.
        val (bonuses: Int, lotteryId: Int, limitPeriod: Int, ticketsPerPeriod: Int, ticketPrice: Double) = params
        return BonusesExchangeViewModel(
            state = scope.get<SavedStateHandle>(),
            application = scope.androidApplication(),
            bonuses = bonuses,
            lotteryId = lotteryId,
            limitPeriod = limitPeriod,
            ticketsPerPeriod = ticketsPerPeriod,
            ticketPrice = ticketPrice,
            repository = scope.get<BonusesRepository>(),
            analytics = scope.get<Analytics>()
        )
    }
}
