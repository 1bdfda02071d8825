/*
 * Holds one page of ticket bills that Gson reads from JSON; the key countperpage fills perPage,
 * and tickets may be null.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class PagedTicketBillsResponse(
    @SerializedName("countperpage") private val perPage: Int,
    @SerializedName("page") val page: Int,
    @SerializedName("pages") val pages: Int,
    @SerializedName("tickets") val tickets: List<TicketBill>?
)
