/*
 * Loads bonus tickets page by page from BonusesRepository.redeemBonuses into a Paging
 * PageKeyedDataSource, with each load running as a coroutine in the supplied scope. Progress is
 * reported as the integer codes in the companion object on the shared state LiveData. A token
 * failure posts to tokenInvalid, and any other failure stores a retryCallback that repeats the
 * same load. Paging only goes forward: the next key is page + 1 while page < pages, and null
 * otherwise, which stops further loads.
 */
package agregator.taxi.base.data.service.dataSource

import agregator.taxi.base.AppHelpers
import agregator.taxi.base.common.SingleLiveEvent
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.bonus.BonusTicket
import agregator.taxi.base.data.service.repository.BonusesRepository

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * All four constructor values come from the factory and are shared with every source it creates,
 * so state and tokenInvalid outlive this instance.
 */
class BonusesTicketsDataSource(
    private val repository: BonusesRepository,
    private val scope: CoroutineScope,
    private val state: MutableLiveData<Int>,
    private val tokenInvalid: SingleLiveEvent<Any>
) : PageKeyedDataSource<Int, BonusTicket>() {

    // Repeats the last failed load when invoked
    var retryCallback: (() -> Any)? = null

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, BonusTicket>
    ) {
        scope.launch {
            AppHelpers.postIntValue(INITIAL_LOAD, state)
            val result = repository.redeemBonuses(INITIAL_PAGE)
            when (result) {
                is ResultWrapper.Success -> {
                    val response = result.value
                    // True when more pages remain: for page 1 of 3 it is true and the next key is
                    // 2; for page 3 of 3 it is false.
                    val totalPage = response.page < response.pages
                    val items = response.tickets.orEmpty()

                    when {
                        items.isEmpty() -> AppHelpers.postIntValue(EMPTY, state)
                        else -> AppHelpers.postIntValue(LOADED, state)

                    }
                    if (!totalPage) {
                        // Waits 100 ms after EMPTY or LOADED so that END is posted after them.
                        delay(100)
                        AppHelpers.postIntValue(END, state)
                    }

                    // The previous key is always null because only forward paging is supported.
                    callback.onResult(items, null, if (totalPage) INITIAL_PAGE + 1 else null)
                }
                is ResultWrapper.TokenInvalidError -> {
                    AppHelpers.postIntValue(ERROR, state)
                    tokenInvalid.postValue(Any())
                }
                else -> {
                    AppHelpers.postIntValue(ERROR, state)
                    // Re-runs the initial load with the same params and callback.
                    retryCallback = { loadInitial(params, callback) }
                }
            }
        }
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, BonusTicket>
    ) {
        scope.launch {
            AppHelpers.postIntValue(LOADING_MORE, state)
            val pageNumber = params.key
            val result = repository.redeemBonuses(pageNumber)
            when (result) {
                is ResultWrapper.Success -> {
                    val response = result.value
                    // The next key is taken from response.page rather than params.key.
                    val totalPage = response.page < response.pages
                    if (totalPage) {
                        AppHelpers.postIntValue(LOADED_MORE, state)
                    } else {
                        AppHelpers.postIntValue(END, state)
                    }
                    callback.onResult(response.tickets.orEmpty(), if (totalPage) response.page + 1 else null)
                }
                is ResultWrapper.TokenInvalidError -> {
                    AppHelpers.postIntValue(ERROR_MORE, state)
                    tokenInvalid.postValue(Any())
                }
                else -> {
                    AppHelpers.postIntValue(ERROR_MORE, state)
                    // Re-requests the same page key into the same callback.
                    retryCallback = { loadAfter(params, callback) }
                }
            }
        }
    }

    /**
     * Never called with a key, since loadInitial always passes a null previous key.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, BonusTicket>) {
    }

    companion object {
        const val INITIAL_PAGE = 1

        // Load states posted to the state LiveData
        const val INITIAL_LOAD = 1
        const val LOADED = 2
        const val EMPTY = 3
        const val ERROR = 4
        const val LOADING_MORE = 5
        const val LOADED_MORE = 6
        const val ERROR_MORE = 7
        const val END = 8
    }
}
