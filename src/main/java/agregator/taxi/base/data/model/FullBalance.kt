/*
 * Pairs two balance totals, each 0.0 when not supplied.
 */
package agregator.taxi.base.data.model

data class FullBalance(
    val totalBalance: Double = 0.0,
    val totalModerateBalance: Double = 0.0
)
