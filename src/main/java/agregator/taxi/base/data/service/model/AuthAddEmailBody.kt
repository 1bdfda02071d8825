/*
 * Gson request body with a single email field, written under the key email.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class AuthAddEmailBody(
    @SerializedName("email")
    val email: String,
)
