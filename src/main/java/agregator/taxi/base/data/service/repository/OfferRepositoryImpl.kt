/*
 * Implements OfferRepository over the authorized Retrofit builder, creating each API proxy on
 * first use and running every request inside requestWithTokenRefresh.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.common.ControlledRunner
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.OfferAcceptApi
import agregator.taxi.base.data.service.OfferCurrentParamsApi
import agregator.taxi.base.data.service.model.OfferApplyParams
import agregator.taxi.base.data.service.model.OfferParams
import agregator.taxi.base.data.service.model.Response
import android.content.SharedPreferences

class OfferRepositoryImpl(sharedPreferences: SharedPreferences) : BaseRepository(), OfferRepository {

    /**
     * NONE lazies do no locking on first access, and each of the two proxies builds its own
     * Retrofit instance from the shared builder.
     */
    private val offerParamsApi = lazy(LazyThreadSafetyMode.NONE) {
        authorizedRetrofitBuilder.build()
            .create(OfferCurrentParamsApi::class.java)
    }
    private val offerAcceptApi = lazy(LazyThreadSafetyMode.NONE) {
        authorizedRetrofitBuilder.build().create(OfferAcceptApi::class.java)
    }

    private val acceptRunner = ControlledRunner<ResultWrapper<Response<Any>>>()

    override suspend fun loadOffer(): ResultWrapper<OfferParams> {
        // The data field is taken inside the block, so the ResultWrapper carries OfferParams
        // rather than the response envelope.
        return requestWithTokenRefresh { offerParamsApi.value.getCurrentOfferParams().data }
    }

    override suspend fun acceptOffer(params: OfferApplyParams): ResultWrapper<Response<Any>> {
        // Every accept on this repository instance goes through the one acceptRunner field.
        return acceptRunner.joinPreviousOrRun {
            requestWithTokenRefresh {
                offerAcceptApi.value.acceptOffer(params)
            }
        }
    }
}
