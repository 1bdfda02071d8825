/*
 * Wraps one page of messages with the server's paging counters. With page 2 of 3, hasNext gives
 * true; at 3 of 3, or with 0 pages, it gives false.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class MessagesPagingList(
    @SerializedName(value = "countperpage")
    val perPage: Int,
    @SerializedName(value = "total")
    val totalItems: Long,
    @SerializedName(value = "page")
    val currentPage: Long,
    @SerializedName(value = "pages")
    val totalPages: Long,
    @SerializedName(value = "messages")
    val messages: List<@JvmSuppressWildcards TaxiCompanyMessage>
) {
    // More pages remain while page < pages.
    fun hasNext(): Boolean = currentPage < totalPages
}
