/*
 * Builds a SupportSignInDetailViewModel from the Analytics, SignInSupportInfoHolder and
 * AppSpecificUtils resolved in the scope. These are passed positionally, in the constructor's
 * declared order, and caller parameters are ignored.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.common.SignInSupportInfoHolder
import agregator.taxi.base.viewmodel.SupportSignInDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SupportSignInDetailViewModelDefinition: Function2<Scope, ParametersHolder, SupportSignInDetailViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = SupportSignInDetailViewModel(
        p1.get<Analytics>(),
        p1.get<SignInSupportInfoHolder>(),
        p1.get<AppSpecificUtils>()
    )
}
