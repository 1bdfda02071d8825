/*
 * Creates an AuthMainViewModel for Koin by combining two values passed in by the caller with a
 * SavedStateHandle, the Android application and four services resolved from the scope.
 */
package agregator.taxi.base.di

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.db.SessionManager
import agregator.taxi.base.data.prefs.ProtectedPrefs
import agregator.taxi.base.data.service.model.UserDriverData
import agregator.taxi.base.domain.GetSessionUseCase
import agregator.taxi.base.viewmodel.auth.AuthMainViewModel
import androidx.lifecycle.SavedStateHandle
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthMainViewModelDefinition : Function2<Scope, ParametersHolder, AuthMainViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthMainViewModel {
        // Reads the caller's parameters by position, so the UserDriverData (which may be null)
        // must come first and the String app user id second.
        val (userData: UserDriverData?, appUserId: String) = parameters

        return AuthMainViewModel(
            scope.get<SavedStateHandle>(),
            scope.androidApplication(),
            userData,
            appUserId,
            scope.get<GetSessionUseCase>(),
            scope.get<Analytics>(),
            scope.get<ProtectedPrefs>(),
            scope.get<SessionManager>(),
        )
    }
}
