/*
 * Holds one submitted market form, read from and written as JSON through Gson names and parcelable
 * for Android bundles. withPositions returns a copy whose eight other fields are kept and whose
 * two position fields are replaced, much like copy with named arguments. Because it is an
 * extension declared inside the companion, callers need that companion in scope to reach it.
 */
package agregator.taxi.base.data.service.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketFormResponse(
    @SerializedName(value = "phone")
    val phone: String?,
    @SerializedName(value = "license_number")
    val licenseNumber: String?,
    @SerializedName(value = "fio")
    val fio: String?,
    @SerializedName(value = "city")
    val city: String?,
    @SerializedName(value = "aggregators")
    val aggregator: String?,
    @SerializedName(value = "car_required")
    val isCarSelected: Int?,
    @SerializedName(value = "car_number")
    val carNumber: String?,
    @SerializedName(value = "request_type")
    val requestType: String?,
    @SerializedName(value = "taxis_number_in_order")
    val positionInList: Int?,
    @SerializedName(value = "taxis_number_by_rate")
    val positionByRate: Int?,
) : Parcelable {
    companion object {
        /**
         * Arguments pass straight through, so null clears a position.
         */
        fun MarketFormResponse.withPositions(
            positionInList: Int?,
            positionByRate: Int?
        ): MarketFormResponse = MarketFormResponse(
            phone,
            licenseNumber,
            fio,
            city,
            aggregator,
            isCarSelected,
            carNumber,
            requestType,
            positionInList,
            positionByRate
        )
    }
}
