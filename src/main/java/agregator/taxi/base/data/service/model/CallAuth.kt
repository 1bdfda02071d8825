/*
 * Parcelable Gson model pairing a string serialized as "key" with an optional "phone" value.
 */
package agregator.taxi.base.data.service.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CallAuth(
    @SerializedName("key")
    val secret: String,
    @SerializedName("phone")
    private val _numberToCall: String?
): Parcelable
