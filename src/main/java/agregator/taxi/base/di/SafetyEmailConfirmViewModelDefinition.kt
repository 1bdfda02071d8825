package agregator.taxi.base.di

import agregator.taxi.base.viewmodel.safety.SafetyEmailConfirmViewModel
import kotlin.jvm.functions.Function2
import org.koin.android.ext.koin.a
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SafetyEmailConfirmViewModelDefinition : Function2<Scope, ParametersHolder, SafetyEmailConfirmViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SafetyEmailConfirmViewModel {
        // All four dependencies resolve from the scope, with application via scope.a(); nothing
        // the caller passes reaches this view model.
        return SafetyEmailConfirmViewModel(
            application = scope.a(),
            state = scope.get(),
            profileSafetyRepository = scope.get(),
            analytics = scope.get()
        )
    }
}
