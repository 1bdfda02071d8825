/*
 * Decides whether the saved driver can receive transaction pushes by comparing this device's
 * Firebase messaging token with the token the server holds, and uploading the device token when
 * they differ. getTransactionPushState cancels work tagged with FcmTokenWorker's class name, reads
 * the saved user, fetches the server token, then picks a TransactionPushState. Both Retrofit APIs
 * are built lazily from authorizedRetrofitBuilder, and each check runs through pushRunner.
 */
package agregator.taxi.fintaxidriver.data.service.repository

import agregator.taxi.base.common.ControlledRunner
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.model.mapError
import agregator.taxi.base.data.service.model.FcmToken
import agregator.taxi.base.data.service.model.TransactionPushState
import agregator.taxi.base.data.service.repository.BaseRepository
import agregator.taxi.base.data.service.repository.WithdrawPushRepository
import agregator.taxi.base.domain.GetUserSavedUseCase
import agregator.taxi.fintaxidriver.data.service.FcmServerApi
import agregator.taxi.fintaxidriver.data.service.FcmTokenApi
import agregator.taxi.fintaxidriver.data.worker.FcmTokenWorker

import android.app.Application
import android.content.Context

import androidx.work.impl.WorkManagerImpl

import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.tasks.await

import timber.log.Timber

import java.util.concurrent.CancellationException

import kotlin.LazyThreadSafetyMode

class WithdrawPushRepositoryImpl(
    private val getUserSavedUseCase: GetUserSavedUseCase,
    appContext: Application
) : BaseRepository(), WithdrawPushRepository {

    private val appContext: Context = appContext

    /**
     * Built on first access with no locking (LazyThreadSafetyMode.NONE).
     */
    private val fcmServerApi: FcmServerApi by lazy(LazyThreadSafetyMode.NONE) {
        authorizedRetrofitBuilder
            .build()
            .create(FcmServerApi::class.java)
    }

    private val fcmTokenApi: FcmTokenApi by lazy(LazyThreadSafetyMode.NONE) {
        authorizedRetrofitBuilder
            .build()
            .create(FcmTokenApi::class.java)
    }

    /**
     * Every getTransactionPushState call goes through this runner's joinPreviousOrRun.
     */
    private val pushRunner = ControlledRunner<ResultWrapper<TransactionPushState>>()

    override suspend fun getTransactionPushState(): ResultWrapper<TransactionPushState> =
        pushRunner.joinPreviousOrRun {
            // Cancel any scheduled token work before checking the token here
            WorkManagerImpl.getInstance(appContext).run {
                cancelAllWorkByTag(FcmTokenWorker::class.java.name)
            }

            // A missing user, a failed lookup or a null userId all end in GenericError before any
            // network call.
            val currentUser = getUserSavedUseCase(Unit).firstOrNull()?.getOrNull()
            val uid = currentUser?.userId
            if (uid == null) {
                return@joinPreviousOrRun ResultWrapper.GenericError()
            }

            try {
                val firebaseToken = FirebaseMessaging.getInstance().token.await()

                val currentTokenResult = requestWithTokenRefresh {
                    fcmServerApi.fetchFcmToken(uid)
                        .data.fcmToken
                }
                // A failed fetch is passed on via mapError and no upload is tried.
                if (currentTokenResult !is ResultWrapper.Success) return@joinPreviousOrRun currentTokenResult.mapError()

                // A null server token becomes an empty string, so device "abc" against server null
                // goes to the upload branch.
                val currentToken = currentTokenResult.value ?: ""
                when {
                    firebaseToken.isNotBlank() && currentToken == firebaseToken -> {
                        ResultWrapper.Success(TransactionPushState.ReadyForPush)
                    }
                    // Equal tokens reach here only when both are blank, since equal non-blank
                    // tokens match the case above.
                    firebaseToken.isBlank() || firebaseToken == currentToken -> {
                        ResultWrapper.Success(TransactionPushState.NotAllowed)
                    }
                    else -> {
                        // The tokens differ and the device token is non-blank, so it is sent to
                        // the server.
                        val tokenResult = requestWithTokenRefresh {
                            fcmTokenApi.updateFcmToken(uid, FcmToken(firebaseToken))
                        }
                        when (tokenResult) {
                            is ResultWrapper.Success -> {
                                val response = tokenResult.value
                                // A successful call whose body has isError set still gives
                                // GenericError.
                                if (!response.isError) {
                                    ResultWrapper.Success(TransactionPushState.ReadyForPush)
                                } else {
                                    ResultWrapper.GenericError()
                                }
                            }
                            else -> tokenResult.mapError()
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.d(e)
                // On the JVM, coroutine cancellation throws this same exception type, so
                // cancellation yields GenericError and does not propagate. Any other failure, such
                // as the Firebase token task failing, yields NotAllowed.
                if (e is CancellationException) {
                    ResultWrapper.GenericError()
                } else {
                    ResultWrapper.Success(TransactionPushState.NotAllowed)
                }
            }
        }

}
