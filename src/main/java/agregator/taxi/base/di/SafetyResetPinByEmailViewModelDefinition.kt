package agregator.taxi.base.di

import agregator.taxi.base.viewmodel.safety.SafetyResetPinByEmailViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SafetyResetPinByEmailViewModelDefinition : Function2<Scope, ParametersHolder, SafetyResetPinByEmailViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SafetyResetPinByEmailViewModel {
        // application comes from scope.androidApplication() rather than scope.get(); state must be resolvable from
        // the scope, and passed parameters are ignored.
        return SafetyResetPinByEmailViewModel(
            application = scope.androidApplication(),
            state = scope.get()
        )
    }
}
