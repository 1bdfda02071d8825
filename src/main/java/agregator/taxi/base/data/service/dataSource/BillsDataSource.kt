/*
 * Loads bill tickets page by page from OperationsRepository into a PageKeyedDataSource, each load
 * running in a coroutine on the given scope. Keys are page numbers: loadInitial fetches page 1,
 * loadAfter fetches params.key, and a next key is passed only while the response page is below its
 * pages count. Integer status codes go to the shared state LiveData, a token-invalid result fires
 * tokenInvalid, and other failures store a retryAction. loadBefore does nothing, so paging only
 * moves forward.
 */
package agregator.taxi.base.data.service.dataSource

import agregator.taxi.base.common.SingleLiveEvent
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.TicketBill
import agregator.taxi.base.data.service.repository.OperationsRepository
import agregator.taxi.base.AppHelpers.postIntValue
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BillsDataSource(val repository: OperationsRepository,
                      val scope: CoroutineScope,
                      val state: MutableLiveData<Int>,
                      val tokenInvalid: SingleLiveEvent<Any>): PageKeyedDataSource<Int, TicketBill>() {

    companion object {

    }

    /**
     * Set only after a failure that is not a token error; invoking it reruns that load with its
     * original params and callback, so the callback still receives the retried page.
     */
    var retryAction: (() -> Any)? = null

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, TicketBill>) {
        scope.launch {
            postIntValue(1, state)

            val result = repository.loadOperationsPage(1)

            if (result is ResultWrapper.Success) {
                var completed = false
                var nextKey: Int? = null

                val response = result.value

                val list = response.tickets ?: emptyList()

                // Example: page 1 of 3 pages gives nextKey 2, while page 1 of 1 page leaves
                // nextKey null and marks completed, so paging stops after this page.
                if (response.page < response.pages) {
                    nextKey = 2
                }
                else completed = true

                if (list.isEmpty()) {
                    postIntValue(3, state)
                }
                else postIntValue(2, state)

                if (completed) {
                    // Code 8 is posted 100 ms after code 2 or 3, so it arrives as a separate,
                    // later update.
                    delay(100L)
                    postIntValue(8, state)
                }

                callback.onResult(list, null, nextKey)
            }
            else {
                postIntValue(4, state)

                if (result is ResultWrapper.TokenInvalidError) {
                    tokenInvalid.value = Any()
                }
                else {
                    retryAction = { loadInitial(params, callback) }
                }
            }
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, TicketBill>) { }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, TicketBill>) {
        scope.launch {
            postIntValue(5, state)

            val key = params.key

            val result = repository.loadOperationsPage(key)

            if (result is ResultWrapper.Success) {
                var nextKey: Int? = null

                if (result.value.page < result.value.pages) {
                    postIntValue(6, state)

                    // Example: key 2 of 4 pages gives nextKey 3, while at page 4 nextKey stays
                    // null and no further loadAfter follows.
                    nextKey = result.value.page.plus(1)
                }
                else {
                    postIntValue(8, state)
                }

                callback.onResult(result.value.tickets ?: emptyList(), nextKey)
            }
            else {
                postIntValue(7, state)

                if (result is ResultWrapper.TokenInvalidError) {
                    tokenInvalid.value = Any()
                }
                else {
                    retryAction = { loadAfter(params, callback) }
                }
            }
        }
    }
}
