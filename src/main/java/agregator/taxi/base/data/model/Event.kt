/*
 * Wraps a value so it can be taken only once; every later read gets null.
 */
package agregator.taxi.base.data.model

data class Event<out T: Any> (
    private val content: T
) {
    /**
     * Set by the first read and never reset, so copies made by copy() start unhandled again.
     */
    private var handled = false

    fun getContentIfNotHandled(): T? {
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }
}
