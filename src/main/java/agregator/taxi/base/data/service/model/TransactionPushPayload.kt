/*
 * Push payload with a code and a transaction id, both nullable, mapped by Gson and parcelable
 * between Android components.
 */
package agregator.taxi.base.data.service.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionPushPayload(
    @SerializedName("code") val code: String?,
    @SerializedName("transaction_id") val transactionId: Long?,
) : Parcelable
