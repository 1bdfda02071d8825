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
        // Callers pass five values in this order: four Ints, then a Double. A missing or mistyped
        // value makes Koin throw, but swapped Ints go through silently.
        val (productId: Int, tag: Int, ttl: Int, lotteries: Int, price: Double) = params
        return BonusesExchangeViewModel(
            savedStateHandle = scope.get<SavedStateHandle>(),
            application = scope.androidApplication(),
            productId = productId,
            tag = tag,
            ttl = ttl,
            lotteries = lotteries,
            partsOrdered = price,
            interactor = scope.get<BonusesRepository>(),
            analytics = scope.get<Analytics>()
        )
    }
}
