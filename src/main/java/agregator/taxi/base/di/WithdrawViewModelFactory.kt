/*
 * Creates a WithdrawViewModel from four dependencies in the scope: the withdraw repository,
 * analytics, the currency handler and the Qiwi banner data source. Injection parameters are not
 * read, so every instance is built only from what the scope provides.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.data.model.QiwiBannerDataSource
import agregator.taxi.base.data.service.repository.WithdrawRepository
import agregator.taxi.base.viewmodel.WithdrawViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WithdrawViewModelFactory : Function2<Scope, ParametersHolder, WithdrawViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): WithdrawViewModel {
        return WithdrawViewModel(
            scope.get<WithdrawRepository>(),
            scope.get<Analytics>(),
            scope.get<CurrencyHandler>(),
            scope.get<QiwiBannerDataSource>()
        )
    }
}
