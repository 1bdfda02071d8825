package agregator.taxi.base.data.model

/**
 * copy() shares this mutable set, so ids added through one instance show in both.
 */
data class MessageCounter (
    // Mended: named as its readers call it (was _messagesIdSet).
    val messagesIdSet: MutableSet<Long> = hashSetOf()
) {
    companion object
}
