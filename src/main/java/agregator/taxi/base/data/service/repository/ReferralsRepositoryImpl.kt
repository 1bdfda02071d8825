package agregator.taxi.base.data.service.repository

import agregator.taxi.base.common.ControlledRunner
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.UserProfileApi
import agregator.taxi.base.data.service.model.PagedRequests
import agregator.taxi.base.data.service.model.referral.ReferralSettings
import android.content.SharedPreferences

class ReferralsRepositoryImpl(
    sharedPreferences: SharedPreferences
) : BaseRepository(), ReferralsRepository {

    /**
     * Built lazily on first use, so the authorized Retrofit setup is not done when the repository
     * is constructed.
     */
    private val serviceRequest by lazy { authorizedRetrofitBuilder.build().create(UserProfileApi::class.java) }
    private val controlledRunner = ControlledRunner<ResultWrapper<PagedRequests>>()

    @Volatile
    private var runnerPage = 0

    override suspend fun getReferralSettings(): ResultWrapper<ReferralSettings> {
        return requestWithTokenRefresh {
            val result = serviceRequest.getReferralSettings().data

            // Missing data and disabled settings both become a default ReferralSettings(), so
            // callers never get the values of disabled settings.
            if (result == null || !result.isEnabled) {
                ReferralSettings()
            } else {
                result
            }
        }
    }

    override suspend fun getReferralRequests(page: Int): ResultWrapper<PagedRequests> {
        // Later pages join a load of the same page already in flight; a load of another page is
        // cancelled and started again. Page 1 or lower cancels it and starts again.
        // Both share one runner, so a page-1 refresh also cancels a pending later page.
        return if (page > 1 && runnerPage == page) {
            controlledRunner.joinPreviousOrRun {
                runnerPage = page
                requestWithTokenRefresh {
                    // The page size is fixed at 20 and must match the paging logic of callers.
                    serviceRequest.getReferralRequests(page = page, countPerPage = 20).data
                }
            }
        } else {
            controlledRunner.cancelPreviousThenRun {
                runnerPage = page
                requestWithTokenRefresh {
                    serviceRequest.getReferralRequests(page = page, countPerPage = 20).data
                }
            }
        }
    }

}
