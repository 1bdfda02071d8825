/*
 * Parcelable Gson model for the "show_form" flag, which is null when the reply omits it.
 */
package agregator.taxi.base.data.service.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketData(
    @SerializedName("show_form") val showForm: Boolean?
) : Parcelable
