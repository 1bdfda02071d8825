/*
 * A body holding a single active flag that defaults to 1, with equality and hashing by that value.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

class DefaultCard(
    @SerializedName("active")
    private val active: Int = 1
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultCard) return false

        if (active != other.active) return false

        return true
    }

    override fun hashCode(): Int {
        // The int itself is used as the hash, so equal flags give equal hashes.
        return active
    }

    override fun toString(): String {
        return "DefaultCard(active=$active)"
    }


}
