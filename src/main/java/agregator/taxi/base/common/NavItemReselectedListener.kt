/*
 * Singleton reselect listener whose handler does nothing, so reselecting an already selected
 * navigation item triggers no action here.
 */
package agregator.taxi.base.common

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView

object NavItemReselectedListener : NavigationBarView.OnItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) = Unit
}
