/*
 * Ride ticket parsed by Gson and made Parcelable, so it can be passed between Android components;
 * it also builds a public ticket address from a server base.
 */
package agregator.taxi.base.data.service.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * externalSystemId is the only non-null String, and buildTicketUrl depends on it.
 */
@Parcelize
data class TicketRideRu(
    @SerializedName("state")
    val state: Int?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("external_system_id")
    val externalSystemId: String,
    @SerializedName("total")
    val totalSum: Double?,
    @SerializedName("price")
    val price: Double?,
    @SerializedName("date")
    val dateTime: DateTimeJson.NullableDateTimeUTC?,
    @SerializedName("fio")
    val driverFio: String?,
    @SerializedName("subname")
    val aggregatorName: String?,
    @SerializedName("fiscal_receipt_number")
    val ticketNumber: Long?
) : Parcelable {
    fun buildTicketUrl(serverUrl: String): String {
        // The trailing slash is dropped first, so that "srv/" and "srv" both give
        // "srv/public/ticket_ru/42" when externalSystemId is "42".
        return "${serverUrl.removeSuffix("/")}/public/ticket_ru/$externalSystemId"
    }

    /**
     * This empty companion object lets extension functions be declared on TicketRideRu.Companion.
     */
    companion object
}
