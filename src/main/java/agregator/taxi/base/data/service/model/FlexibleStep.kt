/*
 * Parcelable Gson model of one commission step with four non-null Doubles: a commission, its
 * minimum, and minimum and maximum limits.
 */
package agregator.taxi.base.data.service.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FlexibleStep(
    @SerializedName("commission") val commission: Double,
    @SerializedName("min_commission") val minCommission: Double,
    @SerializedName("min_limit") val minLimit: Double,
    @SerializedName("max_limit") val maxLimit: Double
) : Parcelable
