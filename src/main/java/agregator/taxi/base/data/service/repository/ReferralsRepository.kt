/*
 * Declares the suspending reads for referral settings and paged referral requests.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.PagedRequests
import agregator.taxi.base.data.service.model.referral.ReferralSettings

interface ReferralsRepository {
    suspend fun getReferralSettings(): ResultWrapper<ReferralSettings>
    /**
     * Each call fetches a single page, chosen by number.
     */
    suspend fun getReferralRequests(page: Int): ResultWrapper<PagedRequests>
}
