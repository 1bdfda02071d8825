/*
 * Supplies Koin with a SupportViewModel built from saved state and Analytics, each resolved from
 * the scope by type in constructor order. Any resolution parameters are discarded.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.viewmodel.SupportViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@JvmField internal val SupportViewModelDefinition:
    Function2<Scope, ParametersHolder, SupportViewModel> = { scope: Scope, _: ParametersHolder ->
  SupportViewModel(
      scope.get<SavedStateHandle>(),
      scope.get<Analytics>()
      )
}
