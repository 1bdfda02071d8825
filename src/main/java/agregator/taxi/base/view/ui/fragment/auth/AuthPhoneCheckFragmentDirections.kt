/*
 * Describes the four navigation moves out of the phone-check screen. Each move pairs a navigation
 * action id with a Bundle of arguments, and that Bundle is built again on every read of
 * `arguments`. Callers reach the moves through the companion factories, some of which fix values
 * themselves. Object arguments are stored as Parcelable when their class implements it, otherwise
 * as Serializable. If the class implements neither, reading the arguments throws.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.R
import agregator.taxi.base.data.model.AuthInputParams
import agregator.taxi.base.data.service.model.UserDriverData
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class AuthPhoneCheckFragmentDirections private constructor() {
    /**
     * As a data class, two instances are equal when userDriverData, phone and isStartDestination
     * all match.
     */
    data class ActionPhoneCheckToChoosePark(
        public val userDriverData: UserDriverData?,
        public val phone: String?,
        public val isStartDestination: Boolean
    ) : NavDirections {
        override val actionId: Int
                get() = R.id.action_phoneCheck_to_choosePark

        override val arguments: Bundle
                get() {
                    val __result = Bundle()
                    // The check is made on the declared class and not on the runtime value, so the
                    // same branch runs for every call. A null userDriverData is stored as a null
                    // entry.
                    if (Parcelable::class.java.isAssignableFrom(UserDriverData::class.java)) {
                        __result.putParcelable("userDriverData", this.userDriverData)
                    } else if (Serializable::class.java.isAssignableFrom(UserDriverData::class.java)) {
                        // The nullable cast lets a null userDriverData through without failing.
                        __result.putSerializable("userDriverData",
                                this.userDriverData as Serializable?)
                    } else {
                        // This throws only when `arguments` is read, not when the object is
                        // constructed.
                        throw UnsupportedOperationException(UserDriverData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // A null phone is stored as a null string under "phone".
                    __result.putString("phone", this.phone)
                    __result.putBoolean("isStartDestination", this.isStartDestination)
                    return __result
                }
    }

    data class ActionPhoneCheckToNotFound(
        public val phone: String,
        public val showForm: Boolean
    ) : NavDirections {
        override val actionId: Int
                get() = R.id.action_phoneCheck_to_notFound

        override val arguments: Bundle
                get() {
                    val __result = Bundle()
                    __result.putString("phone", this.phone)
                    // The "showForm" key receives the value that actionToNotFound takes as
                    // isMarket.
                    __result.putBoolean("showForm", this.showForm)
                    return __result
                }
    }

    data class ActionAuthPhoneCheckToAuthSelectChannel(
        public val input: AuthInputParams
    ) : NavDirections {
        override val actionId: Int
                get() = R.id.action_authPhoneCheck_to_authSelectChannel

        override val arguments: Bundle
                get() {
                    val __result = Bundle()
                    if (Parcelable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
                        __result.putParcelable("input", this.input)
                    } else if (Serializable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
                        // The cast is non-null because input can never be null here.
                        __result.putSerializable("input", this.input as Serializable)
                    } else {
                        throw UnsupportedOperationException(AuthInputParams::class.java.name
                                + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    return __result
                }
    }

    data class ActionPhoneCheckToRequestPayment(
        public val input: AuthInputParams
    ) : NavDirections {
        override val actionId: Int
                get() = R.id.action_phoneCheck_to_requestPayment

        override val arguments: Bundle
                get() {
                    val __result = Bundle()
                    if (Parcelable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
                        __result.putParcelable("input", this.input)
                    } else if (Serializable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
                        __result.putSerializable("input", this.input as Serializable)
                    } else {
                        throw UnsupportedOperationException(AuthInputParams::class.java.name
                                + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    return __result
                }
    }

    public companion object {
        /**
         * isStartDestination is always passed as false here, so callers cannot set it.
         */
        public fun actionToChoosePark(userDriverData: UserDriverData?, phone: String?):
                NavDirections = ActionPhoneCheckToChoosePark(userDriverData, phone, false)

        /**
         * isMarket is forwarded unchanged as showForm. For example, actionToNotFound("123", true)
         * builds a bundle with phone "123" and showForm true.
         */
        public fun actionToNotFound(phone: String, isMarket: Boolean): NavDirections =
                ActionPhoneCheckToNotFound(phone, isMarket)

        public fun actionToAuthSelectChannel(input: AuthInputParams): NavDirections =
                ActionAuthPhoneCheckToAuthSelectChannel(input)

        /**
         * Despite the choose-park wording in its name, this builds
         * ActionPhoneCheckToRequestPayment with the action id action_phoneCheck_to_requestPayment.
         */
        public fun actionChooseParkToRequestPayment(input: AuthInputParams): NavDirections =
                ActionPhoneCheckToRequestPayment(input)
    }
}
