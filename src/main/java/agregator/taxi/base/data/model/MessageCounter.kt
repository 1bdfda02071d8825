/*
 * Keeps message ids in a mutable hash set, so duplicates collapse and its size counts distinct
 * ids.
 */
package agregator.taxi.base.data.model

data class MessageCounter (
    val messagesIdSet: MutableSet<Long> = hashSetOf()
) {
    /**
     * Empty companion so other code can attach extension members to it.
     */
    companion object
}
