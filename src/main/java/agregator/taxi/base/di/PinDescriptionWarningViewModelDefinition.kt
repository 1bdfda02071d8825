/*
 * Koin factory that builds a PinDescriptionWarningViewModel whose timer flag may come from the
 * caller.
 */
package agregator.taxi.base.di

import agregator.taxi.base.viewmodel.PinDescriptionWarningViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PinDescriptionWarningViewModelDefinition : Function2<Scope, ParametersHolder, PinDescriptionWarningViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): PinDescriptionWarningViewModel {
        // useTimer gets a passed parameter of its type through getOrNull(), or null when the
        // caller gives none.
        return PinDescriptionWarningViewModel(
            useTimer = holder.getOrNull(),
            state = scope.get()
        )
    }
}
