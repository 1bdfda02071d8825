/*
 * Keeps the status bar color in step with the auth navigation graph: once registered on the
 * controller, it recolors the bar on every destination change.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.common.setStatusBarColorRes
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import android.os.Bundle

/**
 * Holds the activity only to call setStatusBarColorRes on it.
 */
class AuthNavDestinationListener(
    private val activity: AbstractAuthActivity
) : NavController.OnDestinationChangedListener {
    
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The splash destination gets the blue status bar, every other destination the auth color.
        if (destination.id == R.id.splashFragment) {
            activity.setStatusBarColorRes(R.color.colorBlue)
        } else {
            activity.setStatusBarColorRes(R.color.colorStatusBarAuth)
        }
    }
}
