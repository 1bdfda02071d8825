package agregator.bank.taxi.domain

data class Event<out T : Any>(private val content: T) {

    var consumed: Boolean = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        // Only the first call returns the content; later calls get null.
        return if (consumed) {
            null
        } else {
            consumed = true
            content
        }
    }
}
