/*
 * Parcelable bundle of session values: phone, server address and ids, token pair, email flag and
 * country.
 */
package agregator.taxi.base.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SessionInput(
    val phone: String,
    val serverUrl: String,
    val taxisId: Long,
    val serverId: Int,
    val token: String,
    val refreshToken: String,
    val email: Boolean,
    val country: Country,
) : Parcelable
