/*
 * Pages through the messages under a taxi service's fcm path; countperpage sets the page size and
 * page, a Long, picks which page comes back.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.data.service.model.MessagesPagingList
import agregator.taxi.base.data.service.model.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface MessageApi {

    @GET("taxis/{taxis_id}/fcm/messages")
    suspend fun getMessages(
            @Path("taxis_id") taxisId: Long,
            @Query("countperpage") count: Int,
            @Query("page") page: Long
    ): Response<MessagesPagingList>
}
