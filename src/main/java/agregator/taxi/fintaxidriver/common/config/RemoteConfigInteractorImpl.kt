/*
 * Builds a RemoteConfig from Firebase Remote Config values and keeps the first result in
 * cachedConfig. fetchConfig returns that cache or waits up to five seconds for a refresh.
 * refreshConfig starts a refresh only while nothing is cached. Both paths go through
 * runner.joinPreviousOrRun. A refresh applies settings, initializes, fetches and activates, then
 * registers a real-time update listener whose activations are handled by RemoteConfigTaskListener,
 * which overwrites cachedConfig.
 */
package agregator.taxi.fintaxidriver.common.config

import agregator.taxi.base.common.ControlledRunner
import agregator.taxi.fintaxidriver.BuildConfig
import agregator.taxi.base.common.config.RemoteConfig
import agregator.taxi.base.common.config.RemoteConfigInteractor
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import timber.log.Timber

class RemoteConfigInteractorImpl : RemoteConfigInteractor {

    companion object

    /**
     * Null until a refresh completes; written here and by RemoteConfigTaskListener after each
     * successful real-time activation.
     */
    var cachedConfig: RemoteConfig? = null

    private val runner = ControlledRunner<RemoteConfig>()

    override suspend fun fetchConfig(): RemoteConfig {
        return makeSureInitializedInternal()
    }

    override suspend fun refreshConfig() {
        // Once a config is cached, later changes arrive only through the real-time listener, not
        // through this call.
        if (cachedConfig == null) {
            runner.joinPreviousOrRun {
                refreshRemoteConfig()
            }
        }
    }

    /**
     * Passed as 3600 seconds to the Remote Config settings.
     */
    private val minFetchInterval = 1.hours

    private suspend fun makeSureInitializedInternal(): RemoteConfig {
        val cached = cachedConfig
        if (cached != null) {
            return cached
        }
        // If the refresh takes longer than 5 seconds, this yields null and the fallback below is
        // used.
        val config = withTimeoutOrNull(5.seconds) {
            runner.joinPreviousOrRun {
                refreshRemoteConfig()
            }

        }
        // On timeout a default config is returned but not cached
        val configSafe = config ?: RemoteConfig(false, false, false).also { Timber.d("makeSureInitializedInternal timeout") }
        return configSafe
    }

    private suspend fun refreshRemoteConfig(): RemoteConfig = supervisorScope {
        // The steps are awaited in order, so the fetch interval is set before initialization and
        // fetchAndActivate.
        try {
            Firebase.remoteConfig.apply {
                setConfigSettingsAsync(remoteConfigSettings {
                    minimumFetchIntervalInSeconds = minFetchInterval.inWholeSeconds
                }).await()
            }.apply {
                ensureInitialized().await()
            }.apply {
                fetchAndActivate().await()
            }
        } catch (e: Throwable) {
            // A failure is only logged; execution continues, so whatever values are currently
            // active are still read and cached below.
            Timber.d(e)
        }

        Firebase.remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onError(error: FirebaseRemoteConfigException) {
                Timber.w("waitForInitialization real-time update onError ${error.code}")
            }

            override fun onUpdate(configUpdate: ConfigUpdate) {
                val configUpdateListener = this@RemoteConfigInteractorImpl
                // activate() makes the pushed values live before the listener rereads them.
                Firebase.remoteConfig.activate().addOnCompleteListener(RemoteConfigTaskListener(configUpdateListener))
            }
        })

        // The last expression is the supervisorScope result, so the value that is cached is also
        // the one returned to fetchConfig.
        readRemoteConfig(this@RemoteConfigInteractorImpl, Firebase.remoteConfig)
            .also { Timber.d("waitForInitialization: config = $it") }
            .also { cachedConfig = it }
    }

    fun readRemoteConfig(interactorImpl: RemoteConfigInteractorImpl, firebaseRemoteConfig: FirebaseRemoteConfig): RemoteConfig {
        // Strictly greater than VERSION_CODE 20190: a remote value of 20190 gives false, 20191 gives
        // true; a missing key reads as 0, so false.
        return RemoteConfig(
            criticalUpdate = BuildConfig.VERSION_CODE < firebaseRemoteConfig.getLong("critical_version"),
            hasMajorUpdate = BuildConfig.VERSION_CODE < firebaseRemoteConfig.getLong("major_version"),
            showWithdrawQiwiBanner = firebaseRemoteConfig.getBoolean("show_withdraw_qiwi_banner"),
        )
    }

}
