/*
 * Request body for a form submission; Gson writes each property under the JSON key in its
 * @SerializedName, and only licenseNumber and carNumber may be null.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

/**
 * isCarSelected is an Int sent under car_required, not a Boolean.
 */
data class SpecifyFormRequestBody(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("license_number")
    val licenseNumber: String?,
    @SerializedName("fio")
    val fio: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("aggregators")
    val aggregators: String,
    @SerializedName("car_required")
    val isCarSelected: Int,
    @SerializedName("car_number")
    val carNumber: String?,
    @SerializedName("request_type")
    val requestType: String
)
