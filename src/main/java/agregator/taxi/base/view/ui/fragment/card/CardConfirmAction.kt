package agregator.taxi.base.view.ui.fragment.card

import agregator.taxi.base.data.model.CardUiModel

/**
 * Confirm action of the delete dialog: deletes the card through the sheet's view model.
 */
class CardConfirmAction(
    private val sheet: CardActionsBottomSheet,
    private val card: CardUiModel.CardModel
) : () -> Unit {
    override fun invoke() {
        sheet.viewModel.onDeleteClicked(card)
    }
}
