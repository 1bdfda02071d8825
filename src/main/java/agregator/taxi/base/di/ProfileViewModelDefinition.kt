/*
 * Builds a ProfileViewModel for Koin from five scope lookups: the profile and message-count
 * repositories, Analytics, AppSpecificUtils and CurrencyHandler.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.common.CurrencyHandler
import agregator.taxi.base.data.service.repository.MessageCountRepository
import agregator.taxi.base.data.service.repository.ProfileRepository
import agregator.taxi.base.viewmodel.ProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileViewModelDefinition : Function2<Scope, ParametersHolder, ProfileViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileViewModel {
        // Needs neither a SavedStateHandle nor the Android application, so it can be created from
        // any scope where these five types are registered.
        return ProfileViewModel(
            scope.get<ProfileRepository>(),
            scope.get<MessageCountRepository>(),
            scope.get<Analytics>(),
            scope.get<AppSpecificUtils>(),
            scope.get<CurrencyHandler>(),
        )
    }
}
