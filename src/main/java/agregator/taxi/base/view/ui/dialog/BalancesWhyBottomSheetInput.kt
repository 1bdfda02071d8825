/*
 * Parcelable wrapper that carries a list of Balance items through a Bundle.
 */
package agregator.taxi.base.view.ui.dialog

import agregator.taxi.base.data.service.model.Balance

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BalancesWhyBottomSheetInput(
    val balances: List<Balance>,
) : Parcelable
