/*
 * Immutable pair of a list scroll position and a count of new messages.
 */
package agregator.taxi.base.data.model

data class MessagesIndicatorState(val scrollPosition: Int, val newMessagesCount: Int)
