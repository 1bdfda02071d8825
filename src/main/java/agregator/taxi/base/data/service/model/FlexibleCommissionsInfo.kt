/*
 * Parcelable Gson wrapper for the "commissions" list, which stays null when the key is absent.
 */
package agregator.taxi.base.data.service.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FlexibleCommissionsInfo(
    @SerializedName("commissions") val commissions: List<FlexibleCommission>?
) : Parcelable
