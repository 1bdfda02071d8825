/*
 * Creates a CardAddViewModel from the currency handler, card add repository and analytics in the
 * scope. It also passes two description strings read from Android resources when the view model is
 * created.
 */
package agregator.taxi.base.di

import agregator.taxi.base.R
import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.data.service.repository.CardAddRepository
import agregator.taxi.base.viewmodel.CardAddViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CardAddViewModelFactory : Function2<Scope, ParametersHolder, CardAddViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): CardAddViewModel {
        return CardAddViewModel(
            scope.get<CurrencyHandler>(),
            scope.get<CardAddRepository>(),
            scope.get<Analytics>(),
            scope.androidContext().getString(R.string.add_bank_card_description),
            scope.androidContext().getString(R.string.add_qiwi_description)
        )
    }
}
