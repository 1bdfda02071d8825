/*
 * Creates an AutoGroupDetailViewModel from a Koin scope plus one GroupInfo supplied by the caller.
 * Saved state and analytics are pulled from the scope on every call.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.model.GroupInfo
import agregator.taxi.base.viewmodel.autogroup.AutoGroupDetailViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AutoGroupDetailViewModelFactory : Function2<Scope, ParametersHolder, AutoGroupDetailViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): AutoGroupDetailViewModel {
        // Read by position: the first parameter given at injection becomes the GroupInfo, and null
        // is accepted.
        val (data: GroupInfo?) = params
        return AutoGroupDetailViewModel(
            savedState = scope.get<SavedStateHandle>(),
            groupInfo = data,
            analytics = scope.get<Analytics>()
        )
    }
}
