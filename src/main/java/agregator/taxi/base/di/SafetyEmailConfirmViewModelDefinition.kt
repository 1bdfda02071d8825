package agregator.taxi.base.di

import agregator.taxi.base.viewmodel.safety.SafetyEmailConfirmViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SafetyEmailConfirmViewModelDefinition : Function2<Scope, ParametersHolder, SafetyEmailConfirmViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SafetyEmailConfirmViewModel {
        // All four dependencies resolve from the scope, with application via scope.androidApplication(); nothing
        // the caller passes reaches this view model.
        return SafetyEmailConfirmViewModel(
            application = scope.androidApplication(),
            state = scope.get(),
            repository = scope.get(),
            analytics = scope.get()
        )
    }
}
