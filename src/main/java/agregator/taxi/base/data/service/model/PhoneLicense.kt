/*
 * Gson-mapped pair of nullable phone and license strings under matching JSON keys.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class PhoneLicense(
    @SerializedName("phone") private val phone: String?,
    @SerializedName("license") private val license: String?
)
