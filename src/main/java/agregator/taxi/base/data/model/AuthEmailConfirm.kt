/*
 * Bundles an email, its key, a message and a digit count into one Parcelable value.
 */
package agregator.taxi.base.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthEmailConfirm(
    val email: String,
    val emailKey: String,
    val message: String,
    val digitsCount: Int
) : Parcelable
