/*
 * Describes one navigation action toward the phone-check destination, which carries an optional
 * phone string; the companion factory builds it and returns it typed only as NavDirections.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.R
import android.os.Bundle
import androidx.navigation.NavDirections

class AuthCreatePinFragmentDirections private constructor() {

    data class ActionAuthRecoverPinToPhoneCheck(
        val outerPhone: String? = null,
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.action_auth_recover_pin_to_phone_check

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    // The key is always written, so a null phone is stored as a null entry rather
                    // than left out of the bundle.
                    this.putString("outerPhone", this@ActionAuthRecoverPinToPhoneCheck.outerPhone)
                }
            }

    }

    // The create-PIN screen navigates through this factory.
    companion object {
        fun actionAuthRecoverPinToPhoneCheck(outerPhone: String? = null): NavDirections =
            ActionAuthRecoverPinToPhoneCheck(outerPhone)
    }

}
