/*
 * Holds a Gson-parsed reply with two tokens and a login field that is private.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

data class UpdateTokenResponse(
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
    @SerializedName("login")
    private val login: String? = null
){
    /**
     * Nulls become empty strings, so the pair's values are never null.
     */
    fun toTokenPair(): Pair<String, String> =
        Pair(token.orEmpty(), refreshToken.orEmpty())
}
