/*
 * Handles taps on the bottom navigation bar: it sets the window's soft input mode to hidden, logs
 * a tab-specific analytics event, and navigates to the destination whose id equals the menu item's
 * id. Navigation is single-top and restores saved state; primary items also pop back to the
 * graph's start destination and save what they pop, so each tab keeps its own back stack. The
 * return value tells the bar whether to show the item as selected.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.common.hasDestination

import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions

import com.google.android.material.navigation.NavigationBarView

class NavControllerItemListener(
	val navController: NavController,
	val activity: Main2Activity
) : NavigationBarView.OnItemSelectedListener {
	override fun onNavigationItemSelected(item: MenuItem): Boolean {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        
        with(activity.mainViewModel) {
            when (item.itemId) {
                R.id.balance -> analytics.logEvent("bottom_menu_balance_click", null)
                R.id.operations -> analytics.logEvent("bottom_menu_operations_click", null)
                R.id.services -> analytics.logEvent("bottom_menu_services_click", null)
                R.id.profile -> analytics.logEvent("bottom_menu_profile_click", null)
            }
        }

        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(true)
            .apply {
                // Items whose order carries the CATEGORY_SECONDARY bit skip the pop, so they open
                // on top of the current back stack.
                if ((item.order and Menu.CATEGORY_SECONDARY) == 0) {
                    setPopUpTo(
                        navController.graph.findStartDestination().id,
                        false,
                        saveState = true
                    )
                }
            }
            .build()
        // navigate throws IllegalArgumentException when the item id is not a destination it can
        // reach; returning false then leaves the bar's selection unchanged.
        return try {
            navController.navigate(item.itemId, null, options)
            // Return true only if the destination we've navigated to matches the MenuItem
            navController.currentDestination?.hasDestination(item.itemId) == true
        } catch (e: IllegalArgumentException) {
            false
        }
	}
}
