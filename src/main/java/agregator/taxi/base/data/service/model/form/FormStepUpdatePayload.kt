/*
 * Gson request body with the same JSON keys as FormStep1Payload, but with no default values.
 */
package agregator.taxi.base.data.service.model.form

import com.google.gson.annotations.SerializedName

/**
 * The caller must supply every argument: phone, fio, city, aggregators and requestType cannot be
 * null, while licenseNumber and carNumber may be null.
 */
data class FormStepUpdatePayload (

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
