/*
 * Pages active taxi company messages from MessageRepository into the Paging library, running each
 * fetch in the supplied coroutine scope. loadInitial always asks for page 1 and loadAfter for the
 * page named by its key. Both drop inactive messages, post integer progress codes to the shared
 * state LiveData and then hand the list and next key to the Paging callback. A failed fetch that
 * is not an invalid token stores a lambda in retryAction that repeats the same load. loadInitial
 * also raises the holder's lastMessageId to the id of the last loaded message.
 */
package agregator.taxi.base.data.service.dataSource

import agregator.bank.taxi.data.prefs.NewMessageHolder
import agregator.taxi.base.AppHelpers
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.TaxiCompanyMessage
import agregator.taxi.base.data.service.repository.MessageRepository

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MessagesDataSource(
    private val messageRepository: MessageRepository,
    private val scope: CoroutineScope,
    private val state: MutableLiveData<Int>,
    private val newMessageHolder: NewMessageHolder
) : PageKeyedDataSource<Long, TaxiCompanyMessage>() {
    // Set after a failed load (other than an invalid token) to repeat that load
    var retryAction: (() -> Any)? = null

    override fun loadInitial(
        params: LoadInitialParams<Long>,
        callback: LoadInitialCallback<Long, TaxiCompanyMessage>
    ) {
        scope.launch {
            AppHelpers.postIntValue(1, state)
            when (val messagesWrapper = messageRepository.getMessages(1)) {
                is ResultWrapper.Success -> {
                    val messagesPagingList = messagesWrapper.value
                    val hasNext = messagesPagingList.hasNext()
                    val messages = filterVisible(messagesPagingList.messages)
                    // An empty filtered page posts 3 whether or not more pages exist; otherwise 2
                    // means more pages follow and 8 means this was the last page.
                    if (hasNext)
                        AppHelpers.postIntValue(
                            if (messages.isEmpty()) 3 else 2,
                            state
                        )
                    else
                        AppHelpers.postIntValue(
                            if (messages.isEmpty()) 3 else 8,
                            state
                        )

                    // This only ever raises lastMessageId, and it checks only the last message of
                    // the filtered list, so inactive messages never move it.
                    if (messages.isNotEmpty() && messages.last().id > newMessageHolder.lastMessageId) {
                        newMessageHolder.lastMessageId = messages.last().id
                    }
                    // The next key is fixed at 2 because the initial load always fetches page 1;
                    // null stops paging.
                    callback.onResult(
                        messages,
                        null,
                        if (hasNext) 2 else null
                    )
                }
                else -> {
                    AppHelpers.postIntValue(4, state)
                    if (messagesWrapper !is ResultWrapper.TokenInvalidError) {
                        // The lambda captures the same params and callback, so calling it launches
                        // the initial load again with the same callback.
                        retryAction = { loadInitial(params, callback) }
                    }
                }
            }
        }
    }

    override fun loadAfter(
        params: LoadParams<Long>,
        callback: LoadCallback<Long, TaxiCompanyMessage>
    ) {
        scope.launch {
            AppHelpers.postIntValue(5, state)
            when (val messagesWrapper = messageRepository.getMessages(params.key)) {
                is ResultWrapper.Success -> {
                    val messagesPagingList = messagesWrapper.value
                    val hasNext = messagesPagingList.hasNext()
                    if (hasNext)
                        AppHelpers.postIntValue(6, state)
                    else
                        AppHelpers.postIntValue(8, state)

                    // Filtering happens after the code is posted, so unlike loadInitial an
                    // all-inactive page still posts 6 or 8.
                    val messages = filterVisible(messagesPagingList.messages)

                    callback.onResult(
                        messages,
                        if (hasNext) messagesPagingList.currentPage + 1 else null
                    )
                }
                else -> {
                    AppHelpers.postIntValue(7, state)
                    if (messagesWrapper !is ResultWrapper.TokenInvalidError) {
                        retryAction = { loadAfter(params, callback) }
                    }
                }
            }
        }
    }

    override fun loadBefore(
        params: LoadParams<Long>,
        callback: LoadCallback<Long, TaxiCompanyMessage>
    ) {

    }

    /**
     * Returns a new list of the isActive messages in their original order; an empty input gives an
     * empty list.
     */
    private fun filterVisible(messages: List<TaxiCompanyMessage>): ArrayList<TaxiCompanyMessage> {
        val list = ArrayList<TaxiCompanyMessage>()
        messages.forEach {
            if (it.isActive) {
                list.add(it)
            }
        }

        return list
    }

    companion object

}
