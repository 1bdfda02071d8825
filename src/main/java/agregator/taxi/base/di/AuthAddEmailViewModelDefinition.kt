package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.service.repository.SignInRepository
import agregator.taxi.base.domain.CreateSessionUseCase
import agregator.taxi.base.viewmodel.auth.AuthAddEmailViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As in the other auth definitions, scope.androidApplication() supplies the first argument. SavedStateHandle,
 * SignInRepository, CreateSessionUseCase and Analytics follow by type.
 */
@JvmField internal val AuthAddEmailViewModelDefinition:
    Function2<Scope, ParametersHolder, AuthAddEmailViewModel> = { scope: Scope, _: ParametersHolder
  ->
  AuthAddEmailViewModel(scope.androidApplication(),
      scope.get<SavedStateHandle>(),
      scope.get<SignInRepository>(),
      scope.get<CreateSessionUseCase>(),
      scope.get<Analytics>())
}
