/*
 * Sign-in request body that sends taxis_id and server_id together with the credentials under
 * AUTH_USER and AUTH_PW. The username and password may be null, and Gson's default settings leave
 * null fields out of the JSON. Equality compares all four fields.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

class SignIn(
    @SerializedName("taxis_id")
    private val taxiId: Long,
    @SerializedName("server_id")
    private val serverId: Long,
    @SerializedName("AUTH_USER")
    private val username: String?,
    @SerializedName("AUTH_PW")
    private val password: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignIn) return false

        if (username != other.username) return false
        if (password != other.password) return false
        if (taxiId != other.taxiId) return false
        if (serverId != other.serverId) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from username and then folds in password, taxiId and serverId with
        // multiplier 31; a null credential counts as 0.
        var result = username?.hashCode() ?: 0
        result = 31 * result + (password?.hashCode() ?: 0)
        result = 31 * result + taxiId.hashCode()
        result = 31 * result + serverId.hashCode()
        return result
    }

    override fun toString(): String {
        return "SignIn(" +
                "username=$username, " +
                "password=$password, " +
                "taxiId=$taxiId, " +
                "serverId=$serverId" +
                ')'
    }
}
