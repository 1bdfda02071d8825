/*
 * Lists sign-in screens, each paired with a string resource id for its support value.
 */
package agregator.taxi.base.common

import androidx.annotation.StringRes

enum class SignInScreen(@StringRes val supportValueRes: Int) {
    G1_CALL_AUTOMATICALLY(2131951906),
    G1_I_CALLED(2131952562),
    G1_SMS_CODE(2131952490),
    G2_REQUEST(2131952420),
    G2_REQUESTED(2131952422),
    G3_PARK_NOT_CONNECTED(2131952563);
}
