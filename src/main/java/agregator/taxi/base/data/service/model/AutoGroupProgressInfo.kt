/*
 * One auto-group progress item read by Gson, which maps the snake_case JSON keys onto these
 * properties.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

/**
 * Nullable fields stay null when their key is missing from the JSON.
 */
data class AutoGroupProgressInfo(
    @SerializedName(value = "group_id")
    val taGroupId: Long,
    @SerializedName(value = "condition_name")
    val conditionName: String?,
    @SerializedName(value = "condition_value")
    val conditionValue: Double?,
    @SerializedName(value = "driver_aggregator_id")
    val aggregatorId: Long,
    @SerializedName(value = "current_value")
    val currentValue: Double?,
    @SerializedName(value = "title")
    val title: String?
)
