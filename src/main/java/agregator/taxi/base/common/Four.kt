/*
 * A serializable holder of four values with destructuring and value-based equals, hashCode and
 * toString, like Kotlin's Pair and Triple. Serialization succeeds only if the held values are
 * themselves serializable.
 */
package agregator.taxi.base.common

import java.io.Serializable

class Four<A, B, C, D>(val first: A, val second: B, val third: C, val fourth: D) : Serializable {

    operator fun component1() = first
    operator fun component2() = second
    operator fun component3() = third
    operator fun component4() = fourth

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Four<*, *, *, *>) return false
        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        if (fourth != other.fourth) return false
        return true
    }

    override fun hashCode(): Int {
        // Mixes the four hashes with multiplier 31 and counts null as 0, which keeps the hash
        // consistent with equals.
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        result = 31 * result + (third?.hashCode() ?: 0)
        result = 31 * result + (fourth?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "($first, $second, $third, $fourth)"
    }
}
