/*
 * Request body that sends a single integer under the key "continue", which is 1 when the
 * constructor is called without an argument.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

class RentContinueBody(
    @SerializedName("continue")
    val param: Int = 1
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RentContinueBody) return false

        return param == other.param
    }

    /**
     * The hash is the value itself, so a default instance hashes to 1 and equal params always hash
     * alike.
     */
    override fun hashCode(): Int =
        param

    override fun toString(): String =
        "RentContinueBody(param=$param)"

}
