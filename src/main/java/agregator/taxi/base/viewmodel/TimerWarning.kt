/*
 * Holds whether a timer warning is shown and its seconds left, inactive with zero by default.
 */
package agregator.taxi.base.viewmodel

data class TimerWarning(
    val isActive: Boolean = false,
    val secondsLeft: Int = 0
)
