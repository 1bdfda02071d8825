/*
 * Identifies which card action succeeded in CardActionsViewModel's operationEvent.
 */
package agregator.taxi.base.viewmodel.card

enum class CardOperation {
    SET_DEFAULT, DELETE
}
