/*
 * Implements the navigation bar's item-selected callback; every call to its handler throws
 * NullPointerException instead of returning a Boolean.
 */
package agregator.taxi.base.common

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView

class NavItemSelectedListener : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        throw NullPointerException()
    }
}
