/*
 * Fetches a push token in the background through an injected repository and turns its result into
 * a WorkManager outcome. Success ends the work, network errors and coded generic errors are
 * retried, and invalid-token or uncoded errors fail.
 */
package agregator.taxi.fintaxidriver.data.worker

import agregator.taxi.base.common.push.FcmTokenRepository
import agregator.taxi.base.data.model.ResultWrapper
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.util.concurrent.CancellationException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class FcmTokenWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params), KoinComponent {

    /**
     * Resolved through Koin on first access, which happens inside doWork.
     */
    private val tokenRepository by inject<FcmTokenRepository>()

    override suspend fun doWork(): Result {
        return try {
            when (val result = tokenRepository.fetchToken()) {
                is ResultWrapper.Success -> Result.success()
                is ResultWrapper.TokenInvalidError -> Result.failure()
                is ResultWrapper.GenericError ->
                    when (result.code) {
                        // A generic error with no code fails, code -1 counts as done, and any
                        // other code, such as 500, is retried.
                        null -> Result.failure()
                        -1 -> Result.success()
                        else -> Result.retry()
                    }
                ResultWrapper.NetworkError -> Result.retry()
            }
        } catch (e: Exception) {
            Timber.d(e)
            if (e is CancellationException) {
                // Cancelled work is reported as successful.
                Result.success()
            } else {
                // Any other exception ends the work as failed, without a retry.
                Result.failure()
            }
        }
    }
}
