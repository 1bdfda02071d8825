/*
 * Builds a SingleFragmentViewModel whose launch comes from the first resolution parameter, not
 * from the scope. Its type is nullable, so callers may pass null. SavedStateHandle is resolved by
 * type.
 */
package agregator.taxi.base.di

import agregator.taxi.base.viewmodel.SingleFragmentViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@JvmField internal val SingleFragmentViewModelDefinition: Function2<Scope, ParametersHolder, SingleFragmentViewModel> =
  { scope: Scope, (launch: SingleFragmentViewModel.FragmentLaunch?): ParametersHolder ->
    SingleFragmentViewModel(
      launch,
      scope.get<SavedStateHandle>()
    )
  }
