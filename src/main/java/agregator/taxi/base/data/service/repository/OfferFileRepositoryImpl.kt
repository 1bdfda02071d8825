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
        retrofitBuilder.build().create(OfferFileApi::class.java)
    }

    /**
     * The caller owns the returned ResponseBody and must close it after reading.
     */
    override suspend fun downloadFile(url: String): ResultWrapper<ResponseBody> {
        return requestWithTokenRefresh {
            offerFileApi.value.downloadFile(url)
        }
    }
}
