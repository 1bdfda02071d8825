/*
 * Sends the device's current Firebase messaging token for the saved user to the server and to
 * AppsFlyer. The steps run in order: resolve the user, await the Firebase token, pass it to
 * AppsFlyer, then PUT it through the base repository's refreshing request wrapper. Any exception
 * ends as a GenericError result instead of propagating.
 */
package agregator.taxi.fintaxidriver.data.service.repository

import agregator.taxi.base.common.push.FcmTokenRepository
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.FcmToken
import agregator.taxi.base.data.service.repository.BaseRepository
import agregator.taxi.base.domain.GetUserSavedUseCase
import agregator.taxi.fintaxidriver.data.service.FcmTokenApi

import android.app.Application

import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessaging

import java.util.concurrent.CancellationException

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.tasks.await

import timber.log.Timber

class FcmTokenRepositoryImpl(
    private val getUserSavedUseCase: GetUserSavedUseCase,
    private val application: Application
) : BaseRepository(), FcmTokenRepository {

    /**
     * The API is built on first access from the base class's authorized builder, and NONE means
     * that initializer runs without locking.
     */
    private val fcmTokenApi: FcmTokenApi by lazy(LazyThreadSafetyMode.NONE) {
        authorizedRetrofitBuilder.build().create(FcmTokenApi::class.java)
    }


    /**
     * Only the first emission of the saved-user flow is read. With no user, no request is sent and
     * the result is a GenericError with default arguments.
     */
    override suspend fun fetchToken() = with(getUserSavedUseCase(Unit).firstOrNull()?.getOrNull()) {
        this?.let {
            try {
                FirebaseMessaging.getInstance().token.await().let {
                    Timber.d("fcm token is $it")
                    AppsFlyerLib.getInstance().updateServerUninstallToken(application, it)
                    requestWithTokenRefresh {
                        fcmTokenApi.updateFcmToken(userId, FcmToken(it))
                    }
                }
            }catch (e: Exception){
                Timber.e(e)
                // a cancelled request is reported with code -1
                ResultWrapper.GenericError(if (e is CancellationException) -1 else null)
            }
        } ?: ResultWrapper.GenericError()
    }
}
