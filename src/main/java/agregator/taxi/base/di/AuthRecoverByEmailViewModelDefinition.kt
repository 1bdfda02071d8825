package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.viewmodel.auth.AuthRecoverByEmailViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes scope.androidApplication() first, then saved state and analytics. Resolution parameters are ignored, and no
 * repository is injected.
 */
@JvmField internal val AuthRecoverByEmailViewModelDefinition:
    Function2<Scope, ParametersHolder, AuthRecoverByEmailViewModel> = { scope: Scope,
        _: ParametersHolder ->
  AuthRecoverByEmailViewModel(scope.androidApplication(),
      scope.get<SavedStateHandle>(),
      scope.get<Analytics>())
}
