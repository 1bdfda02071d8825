/*
 * Shows the wrapped badge with the given number when the count is above zero, and hides the badge
 * for zero or below.
 */
package agregator.taxi.base.view.ui.activity

import com.google.android.material.badge.BadgeDrawable

class BadgeCountListener(
    private val badgeDrawable: BadgeDrawable
) : (Int?) -> Unit {
    override fun invoke(count: Int?) {
        if (count!! <= 0) {
            badgeDrawable.isVisible = false
        } else {
            badgeDrawable.number = count
            badgeDrawable.isVisible = true
        }
    }
}
