/*
 * Contract for loading a page of messages, with lastId as the paging cursor.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.MessagesPagingList

interface MessageRepository {
    suspend fun getMessages(lastId: Long): ResultWrapper<MessagesPagingList>
}
