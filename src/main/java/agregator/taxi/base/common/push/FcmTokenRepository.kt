/*
 * Suspending contract for fetching the push token, wrapped in a ResultWrapper.
 */
package agregator.taxi.base.common.push

import agregator.taxi.base.data.model.ResultWrapper

interface FcmTokenRepository {
  suspend fun fetchToken(): ResultWrapper<Any>
}
