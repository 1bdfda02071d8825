/*
 * Builds an AutoGroupConditionsViewModel for Koin. The object has the shape of Koin's definition
 * lambda, so it can be registered directly, and each call resolves the saved state and balance
 * repository from the calling scope.
 */
package agregator.taxi.base.di

import agregator.taxi.base.data.service.repository.BalanceRepository
import agregator.taxi.base.view.ui.dialog.AutoGroupConditionsBottomSheet
import agregator.taxi.base.viewmodel.autogroup.AutoGroupConditionsViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AutoGroupConditionsViewModelFactory :
    Function2<Scope, ParametersHolder, AutoGroupConditionsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): AutoGroupConditionsViewModel {
        // The input is the first injection parameter, taken by position, and it may be null.
        val (input: AutoGroupConditionsBottomSheet.Input?) = params
        return AutoGroupConditionsViewModel(
            scope.get<SavedStateHandle>(),
            input,
            scope.get<BalanceRepository>()
        )
    }
}
