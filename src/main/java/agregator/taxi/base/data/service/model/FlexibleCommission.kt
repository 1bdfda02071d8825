/*
 * Parcelable Gson model of one commission card: a nullable status, a type and optional
 * FlexibleStep entries.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class FlexibleCommission(
    @SerializedName("active_status") val activeStatus: Int?,
    @SerializedName("type") val cardType: Int,
    @SerializedName("steps") val steps: List<FlexibleStep>?
) : Parcelable
