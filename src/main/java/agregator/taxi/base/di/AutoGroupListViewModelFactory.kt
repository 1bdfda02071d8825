/*
 * Creates an AutoGroupListViewModel from the scope's saved state and a balances object. The caller
 * passes that object as its only injection parameter, and nothing else is resolved.
 */
package agregator.taxi.base.di

import agregator.taxi.base.data.model.AutoGroupProgressBalances
import agregator.taxi.base.viewmodel.autogroup.AutoGroupListViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AutoGroupListViewModelFactory : Function2<Scope, ParametersHolder, AutoGroupListViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): AutoGroupListViewModel {
        // The type is nullable, so a null first parameter is passed through to the view model
        // unchanged.
        val (data: AutoGroupProgressBalances?) = params
        return AutoGroupListViewModel(
            savedState = scope.get<SavedStateHandle>(),
            balances = data,
        )
    }
}
