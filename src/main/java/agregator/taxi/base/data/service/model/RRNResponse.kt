/*
 * Wraps the single "rrn" string of a response, and equality and hashing defer to that string, so
 * the lateinit field must be set before either is called.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

class RRNResponse {
    @SerializedName("rrn")
    lateinit var rrn: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RRNResponse) return false

        if (rrn != other.rrn) return false

        return true
    }

    override fun hashCode(): Int =
        rrn.hashCode()

    override fun toString(): String =
        "RRNResponse(rrn=$rrn)"
}
