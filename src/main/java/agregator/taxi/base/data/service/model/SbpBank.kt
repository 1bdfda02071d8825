/*
 * One bank entry with an id and a name, filled by Gson; the setters are private, so outside code
 * can only read the values.
 */
package agregator.taxi.base.data.service.model

import com.google.gson.annotations.SerializedName

class SbpBank {
    @SerializedName("id")
    var id: Int = 0
        private set

    @SerializedName("name")
    var name: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SbpBank) return false

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeds the hash with the id; for example, id 3 and a null name give 31*3+0 = 93.
        var result = id
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SbpBank(" +
                "id=$id, " +
                "name=$name" +
                ')'
    }
}
