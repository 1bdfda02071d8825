/*
 * Holds a ticket's nullable state and id, mapped by Gson field names and parcelable for passing
 * between Android components.
 */
package agregator.taxi.base.data.service.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketRu(@SerializedName("state") val state: Int?,
                    @SerializedName("id") val id: Long?) : Parcelable
