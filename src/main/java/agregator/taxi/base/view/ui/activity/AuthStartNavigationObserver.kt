/*
 * Picks the auth activity's first screen from the first AuthStartNavigation value. An authorized
 * session leaves for PasswordActivity and finishes the activity. Otherwise the auth graph is
 * inflated, given the park-choice or phone-check start destination with its arguments, set on the
 * v_container controller and stored in the activity's navController. The observer unregisters
 * itself before acting, so this instance handles only one value.
 */
package agregator.taxi.base.view.ui.activity

import agregator.taxi.base.R
import agregator.taxi.base.data.model.AuthStartNavigation
import agregator.taxi.base.data.service.model.UserDriverData
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import java.io.Serializable

class AuthStartNavigationObserver(
    private val liveData: LiveData<AuthStartNavigation>,
    private val activity: AbstractAuthActivity
) : Observer<AuthStartNavigation> {

    override fun onChanged(navigation: AuthStartNavigation) {
        liveData.removeObserver(this)
        with(activity) {
            when (navigation) {
                is AuthStartNavigation.Authorized -> {
                    // Any other value is passed on as -1
                    val navigateTo = navigation.notificationType?.takeIf { it == 3305 } ?: -1
                    val intent = Intent(this, PasswordActivity::class.java).putExtra("args_navigate_to", navigateTo)
                    startActivity(intent)
                    finish()
                }
                else -> {
                    val controller = findNavController(R.id.v_container)
                    val graph = controller.navInflater.inflate(R.navigation.navigation_auth)
                    
                    @IdRes val startDestination: Int
                    val args: Bundle?
                    when (navigation) {
                        is AuthStartNavigation.ParkChoose -> {
                            // Copies the phone into the view model before the graph is built.
                            mainViewModel.phone.value = navigation.phone

                            startDestination = R.id.auth_choose_park
                            args = Bundle().apply {
                                // Passed to the park-choice screen as a start-destination flag,
                                // alongside its data.
                                putBoolean("isStartDestination", true)
                                // UserDriverData goes in as Parcelable when it implements that
                                // interface, otherwise as Serializable; a type with neither throws
                                // UnsupportedOperationException.
                                if (Parcelable::class.java.isAssignableFrom(UserDriverData::class.java)) {
                                    putParcelable("userDriverData", navigation.data as Parcelable)
                                } else {
                                    if (!Serializable::class.java.isAssignableFrom(UserDriverData::class.java)) {
                                        throw UnsupportedOperationException("${UserDriverData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                                    }
                                    putSerializable("userDriverData", navigation.data as Serializable)
                                }
                                putString("phone", navigation.phone)
                            }

                        }

                        AuthStartNavigation.PhoneCheck -> {
                            startDestination = R.id.auth_phone_check
                            args = null
                        }

                        is AuthStartNavigation.Authorized -> error("Impossible case")
                    }
                    
                    // The start destination is set on the graph before setGraph, which opens that
                    // destination with args.
                    graph.setStartDestination(startDestination)
                    controller.setGraph(graph, args)

                    navController = controller
                    // Added after setGraph. The controller reports the current destination to a
                    // new listener at once, so the status bar color is set right away.
                    controller.addOnDestinationChangedListener(AuthNavDestinationListener(this))
                }
            }
        }
    }
}
