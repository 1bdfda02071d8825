/*
 * Gson model of a taxi connection form: contact name and phone, taxi title, city, and director
 * name and phone, each defaulting to null.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class ConnectTaxi(
    @SerializedName("fio")
    val fullName: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("taxis_title")
    val taxiTitle: String? = null,
    @SerializedName("taxis_city")
    val city: String? = null,
    @SerializedName("director_fio")
    val managerFio: String? = null,
    @SerializedName("director_phone")
    val managerPhone: String? = null
)
