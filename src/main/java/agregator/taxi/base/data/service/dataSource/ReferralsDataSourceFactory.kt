/*
 * Builds a fresh ReferralsDataSource whenever paging asks for one, giving each the same
 * repository, scope and loadState. Each new source is posted to sourceLiveData so callers can
 * reach the current one, for example to call its retryCallback.
 */
package agregator.taxi.base.data.service.dataSource

import agregator.taxi.base.data.service.model.referral.ReferralUser
import agregator.taxi.base.data.service.repository.ReferralsRepository
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import kotlinx.coroutines.CoroutineScope

class ReferralsDataSourceFactory(
    private val referralRepository: ReferralsRepository,
    private val scope: CoroutineScope,
    private val loadState: MutableLiveData<Int>
) :
    DataSource.Factory<Int, ReferralUser>() {

    val sourceLiveData = MutableLiveData<ReferralsDataSource>()
    override fun create(): DataSource<Int, ReferralUser> {
        val source = ReferralsDataSource(referralRepository, scope, loadState)
        // postValue delivers asynchronously, so observers may receive the source only after create
        // has returned it.
        sourceLiveData.postValue(source)
        return source
    }
}
