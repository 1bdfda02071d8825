package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.service.repository.SignInRepository
import agregator.taxi.base.domain.CreateSessionUseCase
import agregator.taxi.base.viewmodel.auth.AuthEmailConfirmViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Same dependencies in the same order as AuthAddEmailViewModel: scope.androidApplication() first, then saved state,
 * sign-in repository, session use case and analytics.
 */
@JvmField internal val AuthEmailConfirmViewModelDefinition:
    Function2<Scope, ParametersHolder, AuthEmailConfirmViewModel> = { scope: Scope,
        _: ParametersHolder ->
  AuthEmailConfirmViewModel(scope.androidApplication(),
      scope.get<SavedStateHandle>(),
      scope.get<SignInRepository>(),
      scope.get<CreateSessionUseCase>(),
      scope.get<Analytics>())
}
