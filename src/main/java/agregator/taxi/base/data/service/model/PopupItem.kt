/*
 * Describes one popup entry as a kind plus its content string, parsed by Gson and made Parcelable
 * by Parcelize. The type is nullable because Gson leaves null when the key is missing or holds a
 * name not listed in PopupItemType, and equals, hashCode and toString handle both fields being
 * null.
 */
package agregator.taxi.base.data.service.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class PopupItem(
    @SerializedName("type")
    val type: PopupItemType?,
    @SerializedName("value")
    val value: String?
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PopupItem) return false

        if (type != other.type) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PopupItem(type=$type, value=$value)"

}
