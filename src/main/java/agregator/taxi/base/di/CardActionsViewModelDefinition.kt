/*
 * Constructs a CardActionsViewModel for Koin from a ProfileRepository and Analytics looked up in
 * the scope by type. It takes no SavedStateHandle, and resolution parameters are ignored.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.service.repository.ProfileRepository
import agregator.taxi.base.viewmodel.card.CardActionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@JvmField internal val CardActionsViewModelDefinition: Function2<Scope, ParametersHolder, CardActionsViewModel> =
  { scope: Scope, _: ParametersHolder ->
    CardActionsViewModel(
      scope.get<ProfileRepository>(),
      scope.get<Analytics>()
      )
  }
