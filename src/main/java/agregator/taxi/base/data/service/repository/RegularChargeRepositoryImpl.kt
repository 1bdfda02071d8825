/*
 * Loads regular charges through an authorized API client; overlapping calls to charges share one
 * in-flight request through a runner, and each request goes through the base class token-refresh
 * wrapper.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.common.ControlledRunner
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.RegularChargesApi
import agregator.taxi.base.data.service.model.RegularCharge
import android.content.SharedPreferences

class RegularChargeRepositoryImpl(
    sharedPreferences: SharedPreferences
) : BaseRepository(), RegularChargeRepository {

    /**
     * Created on first use with no synchronization, unlike a default lazy.
     */
    private val serviceRequest by lazy(LazyThreadSafetyMode.NONE) {
        authorizedRetrofitBuilder.build().create(RegularChargesApi::class.java)
    }

    private val controlledRunner = ControlledRunner<ResultWrapper<List<RegularCharge>>>()

    override suspend fun charges(): ResultWrapper<List<RegularCharge>> {
        return controlledRunner.joinPreviousOrRun {
            requestWithTokenRefresh {
                serviceRequest.getRegularCharges().data
            }
        }
    }
}
