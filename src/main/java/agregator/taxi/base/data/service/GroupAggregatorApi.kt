/*
 * Lists aggregators for one group within a taxi service's aggregator, addressed by taxi,
 * aggregator and group ids, and returns them as a ResponseArray.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.data.service.model.Aggregator
import agregator.taxi.base.data.service.model.ResponseArray
import retrofit2.http.GET
import retrofit2.http.Path

internal interface GroupAggregatorApi {
    @GET("taxis/{taxis_id}/aggregators/{taxis_aggregators_id}/groups/{group_id}")
    suspend fun getGroupAggregator(
        @Path("taxis_id") taxisId: Long,
        @Path("taxis_aggregators_id") aggregatorId: Long,
        @Path("group_id") groupId: Long
    ): ResponseArray<Aggregator>
}
