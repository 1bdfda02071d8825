/*
 * Carries the optional ok and cancel button labels of a popup, read by Gson and made Parcelable by
 * Parcelize, with value equality over both labels.
 */
package agregator.taxi.base.data.service.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class PopupButtons(
    @SerializedName("ok")
    val okButton: String?,
    @SerializedName("cancel")
    val cancelButton: String?
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PopupButtons) return false

        if (okButton != other.okButton) return false
        if (cancelButton != other.cancelButton) return false

        return true
    }

    override fun hashCode(): Int {
        // A null label hashes as 0, so a pair with both labels null hashes to 31*0+0 = 0, which
        // agrees with equals treating two nulls as equal.
        var result = okButton?.hashCode() ?: 0
        result = 31 * result + (cancelButton?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PopupButtons(okButton=$okButton, cancelButton=$cancelButton)"

}
