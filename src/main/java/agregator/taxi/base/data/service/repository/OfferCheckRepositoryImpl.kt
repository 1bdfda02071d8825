/*
 * Fetches a CheckOffer through a NeedOfferApi built on the authorized Retrofit builder. The call
 * is wrapped in requestWithTokenRefresh, and the response's data field is returned.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.NeedOfferApi
import agregator.taxi.base.data.service.model.CheckOffer
import android.content.SharedPreferences

class OfferCheckRepositoryImpl(
    sharedPreferences: SharedPreferences,
    private val analytics: Analytics
) : BaseRepository(), OfferCheckRepository {

    /**
     * Created on the first getCheckOffer call, not when the repository is constructed.
     */
    private val needOfferApi: NeedOfferApi by lazy(LazyThreadSafetyMode.NONE) {
        authorizedRetrofitBuilder.build().create(NeedOfferApi::class.java)
    }

    override suspend fun getCheckOffer(): ResultWrapper<CheckOffer> {
        return requestWithTokenRefresh {
            needOfferApi.getOffer().data
        }
    }
}
