package agregator.taxi.base.di

import agregator.taxi.base.viewmodel.safety.SafetyAddEmailViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SafetyAddEmailViewModelDefinition : Function2<Scope, ParametersHolder, SafetyAddEmailViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SafetyAddEmailViewModel {
        // application uses scope.androidApplication(), while the repository and analytics come from scope.get();
        // the holder's parameters never reach this view model.
        return SafetyAddEmailViewModel(
            application = scope.androidApplication(),
            repository = scope.get(),
            analytics = scope.get()
        )
    }
}
