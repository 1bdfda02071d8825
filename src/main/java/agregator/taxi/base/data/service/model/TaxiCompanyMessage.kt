/*
 * Message record parsed by Gson, whose deleted flag is hidden behind a derived isActive check.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class TaxiCompanyMessage(
    @SerializedName("id")
    var id: Long,
    @SerializedName("title")
    var title: String,
    @SerializedName("message")
    var message: String,
    @SerializedName("deleted")
    private var deleted: Int,
    @SerializedName("date")
    var dateParkZone: DateTimeJson.NullableDateTimeUTC?
) {
    /**
     * True only when deleted is exactly 0; any other value, such as 1, makes the message inactive.
     */
    val isActive: Boolean
        get() = deleted == 0
}
