/*
 * Keeps a bottom navigation view's checked item in step with the NavController's current
 * destination. It holds the view only weakly, so the listener never keeps a destroyed view alive.
 */
package agregator.taxi.base.common

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.lang.ref.WeakReference

class BottomNavigationSyncListener(
        private val viewRef: WeakReference<BottomNavigationView>,
        private val navController: NavController
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Once the view has been garbage collected, the listener removes itself from the
        // controller it was built with, which stops further callbacks.
        val view = viewRef.get()
        if (view == null) {
            navController.removeOnDestinationChangedListener(this)
            return
        }

        // check every menu item whose id is part of the current destination hierarchy
        val menu = view.menu
        for (idx in 0 until menu.size()) {
            val item = menu.getItem(idx)
            // The hierarchy check matches parent graphs as well, so a nested destination still
            // checks the menu item of its enclosing graph.
            if (destination.hasDestination(item.itemId)) {
                item.isChecked = true
            }
        }
    }
}
