/*
 * Declares crash-reporting calls for setting a user id, recording exceptions and logging messages.
 */
package agregator.taxi.base.common

interface Crashlytics {

    fun setUserId(userId: String)

    fun recordException(throwable: Throwable)

    fun log(message: String)
}
