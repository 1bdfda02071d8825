/*
 * Supplies Koin with a SpecifyFormRequestRepositoryImpl configured with a URL string read from the
 * app's resources.
 */
package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.service.repository.SpecifyFormRequestRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ObjectPropertyName", "PropertyName", "unused")
internal object SpecifyFormRequestRepositoryFactory : Function2<Scope, ParametersHolder, SpecifyFormRequestRepositoryImpl> {
    /**
     * androidContext() throws unless an Android context was registered with Koin. The string is
     * read from resources again on every call.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): SpecifyFormRequestRepositoryImpl =
        SpecifyFormRequestRepositoryImpl(p1.androidContext().getString(R.string.url_specify_request_form))
}
