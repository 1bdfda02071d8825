package agregator.taxi.base.di

import agregator.taxi.base.viewmodel.safety.SafetyResetPinViewModel
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.a
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SafetyResetPinViewModelDefinition : Function2<Scope, ParametersHolder, SafetyResetPinViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SafetyResetPinViewModel {
        // Five scope lookups run in argument order on each call; any one unregistered type aborts
        // creation before the constructor runs.
        return SafetyResetPinViewModel(
            application = scope.a(),
            state = scope.get(),
            profileSafetyRepository = scope.get(),
            protectedPrefs = scope.get(),
            analytics = scope.get()
        )
    }
}
