/*
 * Ranks GroupInfo items by currentValue divided by conditionValue, with null values counted as
 * zero and every ratio computed with BigDecimal to sixteen significant digits.
 */
package agregator.taxi.base.data.model

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

// Orders groups by progress ratio, highest first
class AutoGroupProgressBalancesComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {

        val value1 = (o1 as GroupInfo).currentValue ?: 0.0
        // Raising the target to the current value caps the ratio at 1. For example, 12 of 10
        // becomes 12 of 12, giving 1.0.
        val value2 = (o1.conditionValue ?: 0.0).coerceAtLeast(value1)
        val proportion1: Double = if (value2 > 0) {
            BigDecimal(value1).divide(BigDecimal(value2), MathContext(MathContext.DECIMAL64.precision, RoundingMode.HALF_UP)).toDouble()
        } else 0.0

        val value3 = (o2 as GroupInfo).currentValue ?: 0.0
        val value4 = (o2.conditionValue ?: 0.0).coerceAtLeast(value3)
        val proportion2: Double = if (value4 > 0) {
            BigDecimal(value3).divide(BigDecimal(value4), MathContext(MathContext.DECIMAL64.precision, RoundingMode.HALF_UP)).toDouble()
        } else 0.0
        // The arguments are swapped so that larger ratios sort first.
        return compareValues(proportion2, proportion1)
    }
}
