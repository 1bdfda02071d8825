/*
 * Creates a BillsSuccessViewModel for Koin, supplying the SavedStateHandle, the Android
 * application, the OperationsRepository and the GetSessionUseCase from the scope and ignoring
 * caller parameters.
 */
package agregator.taxi.base.di

import agregator.taxi.base.data.service.repository.OperationsRepository
import agregator.taxi.base.domain.GetSessionUseCase
import agregator.taxi.base.viewmodel.bills.BillsSuccessViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BillsSuccessViewModelDefinition : Function2<Scope, ParametersHolder, BillsSuccessViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BillsSuccessViewModel {
        // Each dependency is resolved on every call, and the argument order must follow the
        // constructor's parameter order.
        return BillsSuccessViewModel(
            scope.get<SavedStateHandle>(),
            scope.androidApplication(),
            scope.get<OperationsRepository>(),
            scope.get<GetSessionUseCase>(),
        )
    }
}
