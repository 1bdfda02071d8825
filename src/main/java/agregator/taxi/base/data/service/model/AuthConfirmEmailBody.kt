/*
 * Gson request body sending an email together with its email_key and email_code values.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class AuthConfirmEmailBody(
    @SerializedName("email")
    val email: String,
    @SerializedName("email_key")
    val emailKey: String,
    @SerializedName("email_code")
    val emailCode: String,
)
