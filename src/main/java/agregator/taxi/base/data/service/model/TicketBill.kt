/*
 * Bill record parsed by Gson, in which every field except id is nullable.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

/**
 * The number is read from the fiscal_receipt_number key.
 */
data class TicketBill(
    @SerializedName("id")
    var id: Long,
    @SerializedName("fiscal_receipt_number")
    var ticketNumber: Long?,
    @SerializedName("date")
    var dateTime: DateTimeJson.NullableDateTimeUTC?,
    @SerializedName("total")
    var totalSum: Double?
)
