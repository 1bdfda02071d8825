/*
 * Koin factory that builds a SafetyResetPinViewModel entirely from scope dependencies, ignoring
 * the caller's parameters.
 */
package agregator.taxi.base.di

import agregator.taxi.base.viewmodel.safety.SafetyResetPinViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SafetyResetPinViewModelDefinition : Function2<Scope, ParametersHolder, SafetyResetPinViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SafetyResetPinViewModel {
        // application comes from scope.androidApplication(), so Koin must have been started with
        // an Android application; the other four resolve by type.
        return SafetyResetPinViewModel(
            application = scope.androidApplication(),
            state = scope.get(),
            repository = scope.get(),
            protectedPrefs = scope.get(),
            analytics = scope.get()
        )
    }
}
