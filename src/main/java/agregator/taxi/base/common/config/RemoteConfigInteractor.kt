/*
 * Suspending contract that refreshes the remote config and returns its current values.
 */
package agregator.taxi.base.common.config

interface RemoteConfigInteractor {

  suspend fun refreshConfig()

  suspend fun fetchConfig(): RemoteConfig
}
