package agregator.taxi.base.view.ui.activity

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import android.os.Bundle

/**
 * Registered on the auth NavController right after its graph is set.
 */
class AuthNavDestinationListener(
    private val activity: AbstractAuthActivity
) : NavController.OnDestinationChangedListener {
    
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
    
    }
}
