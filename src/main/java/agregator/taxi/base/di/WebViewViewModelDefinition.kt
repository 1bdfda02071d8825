/*
 * Builds a WebViewViewModel for the URL passed as the first injection parameter, with
 * ServicesIndicatorModel and Analytics taken from the Koin scope.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.model.ServicesIndicatorModel
import agregator.taxi.base.viewmodel.WebViewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WebViewViewModelDefinition : Function2<Scope, ParametersHolder, WebViewViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): WebViewViewModel {
        // The first parameter is read as a String and handed over as viewLink, so injection fails
        // without it.
        val (url: String) = p2
        return WebViewViewModel(
            viewLink = url,
            servicesIndicatorModel = p1.get<ServicesIndicatorModel>(),
            analytics = p1.get<Analytics>(),
        )
    }
}
