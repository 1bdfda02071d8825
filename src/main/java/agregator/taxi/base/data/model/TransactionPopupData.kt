/*
 * Bundles a popup's buttons and item list into one value that can be written to an Android Parcel.
 */
package agregator.taxi.base.data.model

import agregator.taxi.base.data.service.model.PopupButtons
import agregator.taxi.base.data.service.model.PopupItem
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionPopupData(
    val buttons: PopupButtons,
    val items: List<PopupItem>
): Parcelable
