/*
 * Pairs a recover code with its RecoverType so both can be parcelled together.
 */
package agregator.taxi.base.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthRecoverInfo(
    val recoverCode: String,
    val recoverType: RecoverType,
) : Parcelable
