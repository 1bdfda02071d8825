/*
 * Loads pages of referral users from the repository on the given coroutine scope into a
 * forward-only page-keyed paging source. It posts numeric state codes to loadState when each
 * request starts and ends. The first load always asks for page 1. Each later load uses the key
 * returned by the previous one, which is page + 1 while page < pages and null on the last page,
 * and that null stops paging. A failed load, unless the error is TokenInvalidError, stores a
 * retryCallback that repeats the same call.
 */
package agregator.taxi.base.data.service.dataSource

import agregator.taxi.base.postValueAppHelper
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.PagedRequests
import agregator.taxi.base.data.service.model.referral.ReferralUser
import agregator.taxi.base.data.service.repository.ReferralsRepository
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// loadState receives numeric pagination state codes
class ReferralsDataSource(
    private val repository: ReferralsRepository,
    private val scope: CoroutineScope,
    private val loadState: MutableLiveData<Int>
) :
    PageKeyedDataSource<Int, ReferralUser>() {

    /**
     * Set only after a failed load whose error is not TokenInvalidError; invoking it reruns that
     * load with the same params and callback.
     */
    var retryCallback: (() -> Any)? = null

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ReferralUser>
    ) {
        scope.launch {
            loadState.postValueAppHelper(5)
            val response = repository.getReferralRequests(params.key)

            if (response is ResultWrapper.Success) {
                val referralUserResponse : PagedRequests = response.value
                // Example: page 2 of 3 gives true and next key 3; page 3 of 3 gives false, so the
                // key is null and no further loadAfter runs.
                val hasNextPage = referralUserResponse.page < referralUserResponse.pages
                loadState.postValueAppHelper(if (hasNextPage) 6 else 8)
                callback.onResult(
                    referralUserResponse.referrals ?: emptyList(),
                    if (hasNextPage) referralUserResponse.page + 1 else null
                )
            } else {
                loadState.postValueAppHelper(7)
                if (response !is ResultWrapper.TokenInvalidError) {
                    // Captures params, so a retry asks for the same page key.
                    retryCallback = { loadAfter(params, callback) }
                }
            }
        }
    }

    /**
     * Empty because loadInitial passes null as the previous key, so paging never moves backwards.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ReferralUser>
    ) {
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, ReferralUser>
    ) {
        scope.launch {
            loadState.postValueAppHelper(1)
            // Ignores params and always requests page 1.
            when(val response = repository.getReferralRequests(1)){
                is ResultWrapper.Success -> {
                    val referralUserResponse : PagedRequests = response.value
                    val hasNextPage = referralUserResponse.page < referralUserResponse.pages
                    val requestList = referralUserResponse.referrals ?: emptyList()
                    loadState.postValueAppHelper(
                        if(requestList.isEmpty()){
                            3
                        } else {
                            2
                        }
                    )
                    if(!hasNextPage){
                        // Without the pause, postValue could replace the pending 2 or 3 with 8
                        // before observers saw it.
                        delay(100)
                        loadState.postValueAppHelper(8)
                    }
                    // Next key 2 when more pages exist, so the first loadAfter requests page 2.
                    callback.onResult(requestList, null,
                        if (hasNextPage) 2 else null
                    )
                }
                else -> {
                    // A failed first load posts 4, while a failed loadAfter posts 7.
                    loadState.postValueAppHelper(4)
                    if (response !is ResultWrapper.TokenInvalidError) {
                        retryCallback = { loadInitial(params, callback) }
                    }
                }
            }

        }
    }
}
