/*
 * Builds an AuthEnterPinViewModel for Koin from six dependencies resolved from the scope by type
 * and passed positionally in constructor order. AuthCreatePinViewModelDefinition passes
 * scope.androidApplication() before the same six, but no Application is passed here. Resolution
 * parameters are ignored.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.prefs.ProtectedPrefs
import agregator.taxi.base.data.service.repository.SignInRepository
import agregator.taxi.base.domain.CreateSessionUseCase
import agregator.taxi.base.domain.CreateTempTokensUseCase
import agregator.taxi.base.viewmodel.auth.AuthEnterPinViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@JvmField
internal val AuthEnterPinViewModelDefinition: Function2<Scope, ParametersHolder, AuthEnterPinViewModel> =
    { scope: Scope, _: ParametersHolder ->
      AuthEnterPinViewModel(scope.get<SavedStateHandle>(),
          scope.get<SignInRepository>(),
          scope.get<CreateSessionUseCase>(),
          scope.get<CreateTempTokensUseCase>(),
          scope.get<ProtectedPrefs>(),
          scope.get<Analytics>())
    }
