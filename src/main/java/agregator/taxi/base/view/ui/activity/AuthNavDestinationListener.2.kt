package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.common.setStatusBarColorRes
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class AuthNavDestinationListener(private val activity: AbstractAuthActivity) : NavController.OnDestinationChangedListener {
    /**
     * The splash destination gets the blue status bar, and every other destination gets the auth
     * color. The trailing let makes the expression Unit, as the interface requires.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) = if (destination.id == R.id.splashFragment) {
        activity.setStatusBarColorRes(R.color.colorBlue)
    } else {
        activity.setStatusBarColorRes(R.color.colorStatusBarAuth)
    }.let { }
}
