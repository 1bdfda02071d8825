/*
 * Token payload carrying either a token or an error code, both private and null by default.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class TokenData(
    @SerializedName("token")
            private var token: String? = null,

    @SerializedName("error")
            private var errorCode: Int? = null
)
