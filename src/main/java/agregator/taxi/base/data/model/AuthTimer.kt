/*
 * Holds timer state that defaults to no time, inactive and not ended. Equality comes from the data
 * class over the same three fields.
 */
package agregator.taxi.base.data.model

data class AuthTimer(
    val timeLeft: String? = null,
    val isActive: Boolean = false,
    val isFirstTimerEnded: Boolean = false
) {
    // Hash and string forms follow the order isActive, timeLeft, isFirstTimerEnded
    override fun hashCode(): Int {
        // With isActive=true, timeLeft=null and isFirstTimerEnded=false this gives
        // (1231*31+0)*31+1237 = 1184228.
        var result = isActive.hashCode()
        result = result * 31 + (timeLeft?.hashCode() ?: 0)
        result = result * 31 + isFirstTimerEnded.hashCode()
        return result
    }

    override fun toString(): String =
        "AuthTimer(isActive=$isActive, timeLeft=$timeLeft, isFirstTimerEnded=$isFirstTimerEnded)"
}
