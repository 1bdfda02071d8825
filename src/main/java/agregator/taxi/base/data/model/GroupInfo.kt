/*
 * Parcelable snapshot of the current and next group ids, a condition name and value, a title,
 * aggregator ids and balance data. The condition fields, title and current value may be null,
 * while balanceTitle is always required.
 */
package agregator.taxi.base.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupInfo(
        val currentGroupId: Long,
        val taNextGroupId: Long,
        val conditionName: String?,
        val conditionValue: Double?,
        val title: String?,
        val aggregatorId: Long,
        val currentValue: Double?,
        val balanceTitle: String,
        val balanceTaAggregatorId: Long,
        val balanceAggregatorId: Long
) : Parcelable
