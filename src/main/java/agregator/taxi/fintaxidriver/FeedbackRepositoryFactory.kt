/*
 * Supplies Koin with a FeedbackRepositoryImpl built on the SharedPreferences resolved from the
 * requesting scope.
 */
package agregator.taxi.fintaxidriver

import agregator.taxi.base.data.service.repository.FeedbackRepositoryImpl
import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ObjectPropertyName", "PropertyName", "unused")
internal object FeedbackRepositoryFactory : Function2<Scope, ParametersHolder, FeedbackRepositoryImpl> {
    /**
     * No factory parameters are read, and a missing SharedPreferences definition makes p1.get
     * throw.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): FeedbackRepositoryImpl =
        FeedbackRepositoryImpl(p1.get<SharedPreferences>())
}
