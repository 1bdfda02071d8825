/*
 * Models list entries that are either an operation record or a date header, as two cases of one
 * sealed type.
 */
package agregator.taxi.base.data.model

import agregator.taxi.base.data.OperationCategory
import android.os.Parcelable
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize

sealed class OperationDateItem {

    /**
     * Parcelize generates the Parcelable code, so an operation can be put into a Bundle or Intent;
     * the Date case has no such support.
     */
    @Parcelize
    data class Operation(
        val id: Long,
        val description: String,
        val sum: Double?,
        val date: LocalDateTime?,
        val type: Int,
        val title: String?,
        val aggregatorId: Long,
        val numberCard: String,
        val typeCardId: Int,
        val qiwiStatus: String,
        val qiwiStatusCode: Long?,
        val isQiwiStatusFinal: Boolean,
        val qiwiTransactionNumber: String,
        val qiwiStatusDate: LocalDateTime?,
        val parkZone: Int?,
        val transactionId: Long?,
        val qiwiStatusTrueCode: Long?,
        val category: OperationCategory
    ) : OperationDateItem(), Parcelable

    /**
     * Both flags are var and default to false, so code may set them after the header is created.
     */
    data class Date(
        val date: LocalDateTime,

        var dayContainsWithdraws: Boolean = false,

        var dayContainsReferral: Boolean = false
    ) : OperationDateItem()
}
