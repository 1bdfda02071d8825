/*
 * Two singleton states telling whether a transaction may proceed by push.
 */
package agregator.taxi.base.data.service.model

sealed class TransactionPushState {
    object NotAllowed : TransactionPushState()
    object ReadyForPush : TransactionPushState()
}
