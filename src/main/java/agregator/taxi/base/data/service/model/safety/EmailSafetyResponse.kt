/*
 * Gson model pairing an email address with a numeric status code.
 */
package agregator.taxi.base.data.service.model.safety

import com.google.gson.annotations.SerializedName

data class EmailSafetyResponse(
    @SerializedName("email")
    val email: String?,
    @SerializedName("email_status")
    val emailStatus: Int?    //1-подтвержден
) {
    /**
     * Null or any status other than 1 yields false.
     */
    fun isEmailValid(): Boolean = emailStatus == 1
}
