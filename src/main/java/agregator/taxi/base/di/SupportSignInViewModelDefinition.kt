/*
 * Creates a SupportSignInViewModel as an expression body, passing the scope's Analytics
 * positionally and ignoring caller parameters.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.viewmodel.SupportSignInViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SupportSignInViewModelDefinition: Function2<Scope, ParametersHolder, SupportSignInViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = SupportSignInViewModel(p1.get<Analytics>())
}
