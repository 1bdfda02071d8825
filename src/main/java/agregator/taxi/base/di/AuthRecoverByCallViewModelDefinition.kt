package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.viewmodel.auth.AuthRecoverByCallViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Mirrors the email recovery definition with scope.androidApplication(), SavedStateHandle and Analytics. Any
 * resolution parameters are ignored.
 */
@JvmField internal val AuthRecoverByCallViewModelDefinition:
    Function2<Scope, ParametersHolder, AuthRecoverByCallViewModel> = { scope: Scope,
          _: ParametersHolder ->
  AuthRecoverByCallViewModel(scope.androidApplication(),
      scope.get<SavedStateHandle>(),
      scope.get<Analytics>())
}
