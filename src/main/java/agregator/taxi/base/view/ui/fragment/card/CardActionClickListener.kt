/*
 * Handles a tap on one action in a card's actions bottom sheet, choosing the behavior from
 * actionType: 1 asks the sheet's view model to make the card the default, 0 starts renaming, and
 * any other value opens a delete confirmation.
 */
package agregator.taxi.base.view.ui.fragment.card

import agregator.taxi.base.R
import agregator.taxi.base.common.DialogUtils
import agregator.taxi.base.data.model.CardUiModel
import android.view.View

class CardActionClickListener(
    private val sheet: CardActionsBottomSheet,
    private val card: CardUiModel.CardModel,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            1 -> {
                sheet.viewModel.onSetDefaultClicked(card)
            }
            0 -> {
                // The rename path logs its analytics event first, then hands the card to the
                // sheet's listener and closes the sheet.
                sheet.viewModel.analytics.logEvent("cards_rename_click", null)
                sheet.listener.onCardChosen(card)
                sheet.dismiss()
            }
            else -> {
                // The sheet is not dismissed here, so it stays open behind the dialog, and nothing
                // happens unless the user confirms.
                DialogUtils.showConfirmDialog(
                    activity = sheet.requireActivity(),
                    message = sheet.getString(R.string.app_cards_popup_delete_message),
                    confirm = sheet.getString(R.string.app_cards_popup_delete_positive),
                    cancel = sheet.getString(R.string.cancel),
                    onConfirm = CardConfirmAction(sheet, card)
                )

            }
        }
    }
}
