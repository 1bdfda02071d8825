/*
 * Request body for the first form step, serialized by Gson, which maps each Kotlin property to the
 * snake_case JSON key in its SerializedName.
 */
package agregator.taxi.base.data.service.model.form

import com.google.gson.annotations.SerializedName

/**
 * Callers must pass only phone, fio and city. The other fields default to null, an empty string or
 * 0, and car_required goes out as an Int rather than a Boolean.
 */
data class FormStep1Payload(

    @SerializedName("phone")
    val phone: String?,

    @SerializedName("fio")
    val fio: String?,

    @SerializedName("city")
    val city: String?,

    @SerializedName("license_number")
    val licenseNumber: String? = null,

    @SerializedName("aggregators")
    val aggregators: String = "",

    @SerializedName("car_required")
    val isCarSelected: Int = 0,

    @SerializedName("car_number")
    val carNumber: String? = null,

    @SerializedName("request_type")
    val requestType: String = ""

)
