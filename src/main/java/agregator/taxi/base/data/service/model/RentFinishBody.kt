/*
 * Request body whose only content is the constant finish flag, so Gson always writes {"finish":1};
 * equality and hashing reduce to that constant.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

class RentFinishBody {
    @SerializedName("finish")
    private val finish = 1
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RentFinishBody) return false

        if (finish != other.finish) return false

        return true
    }

    override fun hashCode(): Int {
        return finish
    }

    override fun toString(): String = "RentFinishBody(param=$finish)"
}
