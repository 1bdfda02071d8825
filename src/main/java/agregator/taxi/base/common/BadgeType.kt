/*
 * Models a badge state: no badge, a mutable count, or a "new" marker.
 */
package agregator.taxi.base.common

sealed class BadgeType {
    object NoBadge : BadgeType()
    data class BadgeCount(var count: Int) : BadgeType()
    object BadgeNew : BadgeType()
}
