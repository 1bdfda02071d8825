/*
 * Parcelable sealed set of outcomes a license form hands back. It can report a cancel, the phone a
 * link was sent to, found driver data with both the entered phone and the phone it was matched by,
 * or a request to retry.
 */
package agregator.taxi.base.data.model

import agregator.taxi.base.data.service.model.UserDriverData

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class LicenseFormResult : Parcelable {
    @Parcelize
    object Canceled : LicenseFormResult()
    @Parcelize
    data class SendLinkResult(val phone: String) : LicenseFormResult()
    @Parcelize
    data class FindDataResult(
        val userDriverData: UserDriverData,
        val phone: String,
        val foundByPhone: String,
    ) : LicenseFormResult()
    @Parcelize
    object RetryAgainResult : LicenseFormResult()
}
