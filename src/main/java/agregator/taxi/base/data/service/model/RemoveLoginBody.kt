/*
 * Request body that carries one login under the key "login", with equality and hashing defined by
 * that string alone.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

class RemoveLoginBody(
    @SerializedName("login")
    val login: String
) {

    /**
     * The no-arg constructor delegates to the primary one, so tools that build objects through a
     * no-arg constructor can still create an instance.
     */
    constructor() : this("")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoveLoginBody) return false

        if (login != other.login) return false

        return true
    }

    override fun hashCode(): Int =
        login.hashCode()

    override fun toString(): String =
        "RemoveLoginBody(login=$login)"

}
