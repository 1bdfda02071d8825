package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.OfferFileApi
import android.content.SharedPreferences
import okhttp3.ResponseBody

class OfferFileRepositoryImpl(sharedPreferences: SharedPreferences) : BaseRepository(), OfferFileRepository {

    /**
     * Unlocked lazy, so concurrent first use may build the service twice.
     */
    private val offerFileApi = lazy(LazyThreadSafetyMode.NONE) {
        authorizedRetrofitBuilder.build().create(OfferFileApi::class.java)
    }

    /**
     * The caller owns the returned ResponseBody and must close it after reading.
     */
    // The one bound Retrofit.Builder is the authorized one.
    override suspend fun getOfferFile(url: String): ResultWrapper<ResponseBody> {
        return requestWithTokenRefresh {
            offerFileApi.value.downloadFile(url)
        }
    }
}
