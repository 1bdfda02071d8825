/*
 * Groups the phone, server URL, taxi id, server id and country that both AuthNavigation targets
 * carry, as one Parcelable.
 */
package agregator.taxi.base.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthInputParams(
    val phone: String,
    val serverUrl: String,
    val taxisId: Long,
    val serverId: Long,
    val country: Country
) : Parcelable
