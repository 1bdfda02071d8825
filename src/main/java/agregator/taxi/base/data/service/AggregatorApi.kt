/*
 * Declares suspend Retrofit calls that read one aggregator of a taxi service, its flexible
 * commissions for a group marker, a driver group's auto-transition conditions, and the current
 * user's progress toward auto-transition. Each call wraps its body in the shared Response type.
 */
package agregator.taxi.base.data.service

import agregator.taxi.base.data.service.model.Aggregator
import agregator.taxi.base.data.service.model.AutoGroupConditions
import agregator.taxi.base.data.service.model.AutoGroupProgressResponse
import agregator.taxi.base.data.service.model.FlexibleCommissionsInfo
import agregator.taxi.base.data.service.model.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface AggregatorApi {

    @GET("taxis/{taxis_id}/aggregators/{taxis_aggregators_id}")
    suspend fun getAggregator(
            @Path("taxis_id") taxisId: Long,
            @Path("taxis_aggregators_id") aggregatorId: Long
    ): Response<Aggregator>

    /**
     * The group argument is sent as the group_marker query parameter next to the aggregator id in
     * the path.
     */
    @GET("commissions/{taxis_aggregators_id}")
    suspend fun getCommissions(
            @Path("taxis_aggregators_id") aggregatorId: Long,
            @Query("group_marker") group: Int
    ): Response<FlexibleCommissionsInfo>

    @GET("drivers/groups/conditions/{group_id}")
    suspend fun getAutoGroupConditions(
            @Path("group_id") groupId: Long
    ): Response<AutoGroupConditions>

    /**
     * Takes no parameters, so the request itself names no user or group.
     */
    @GET("drivers/groups/auto-transition/user-progress")
    suspend fun getAutoGroupProgress(): Response<AutoGroupProgressResponse>
}
