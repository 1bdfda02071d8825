package agregator.taxi.base.di

import agregator.taxi.base.viewmodel.safety.SafetyResetPinByEmailViewModel
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.a
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SafetyResetPinByEmailViewModelDefinition : Function2<Scope, ParametersHolder, SafetyResetPinByEmailViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SafetyResetPinByEmailViewModel {
        // application comes from scope.a() rather than scope.get(); state must be resolvable from
        // the scope, and passed parameters are ignored.
        return SafetyResetPinByEmailViewModel(
            application = scope.a(),
            state = scope.get()
        )
    }
}
