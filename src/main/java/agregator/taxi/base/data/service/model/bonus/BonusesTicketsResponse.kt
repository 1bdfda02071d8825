/*
 * One page of tickets: page and pages give its position, total counts all tickets, and tickets may
 * be null.
 */
package agregator.taxi.base.data.service.model.bonus

import com.google.gson.annotations.SerializedName

data class BonusesTicketsResponse(
    @SerializedName("page") val page: Int,
    @SerializedName("pages") val pages: Int,
    @SerializedName("total") val totalTickets: Int,
    @SerializedName("tickets") val tickets: List<BonusTicket>?
) {
}
