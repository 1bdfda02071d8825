package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.prefs.ProtectedPrefs
import agregator.taxi.base.data.service.repository.SignInRepository
import agregator.taxi.base.domain.CreateSessionUseCase
import agregator.taxi.base.domain.CreateTempTokensUseCase
import agregator.taxi.base.viewmodel.auth.AuthCreatePinViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The first argument comes from scope.androidApplication() rather than get. The other six are resolved by type and
 * passed positionally in the constructor's order.
 */
@JvmField
internal val AuthCreatePinViewModelDefinition: Function2<Scope, ParametersHolder, AuthCreatePinViewModel> =
  { scope: Scope, _: ParametersHolder ->
    AuthCreatePinViewModel(
      scope.androidApplication(),
      scope.get<SavedStateHandle>(),
      scope.get<SignInRepository>(),
      scope.get<CreateSessionUseCase>(),
      scope.get<CreateTempTokensUseCase>(),
      scope.get<ProtectedPrefs>(),
      scope.get<Analytics>()
      )
  }
