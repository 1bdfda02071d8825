/*
 * Says whether withdrawal is available and, optionally, how many milliseconds remain.
 */
package agregator.taxi.base.data.model

data class WithdrawTimer(val isAvailable: Boolean, val millisLeft: Long?)
