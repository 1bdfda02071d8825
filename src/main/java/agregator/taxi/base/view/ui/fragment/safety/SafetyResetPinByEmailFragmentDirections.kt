/*
 * Builds the navigation action that leads from the email-based PIN reset screen to the reset-PIN
 * screen. The companion factory wraps the recovery response and recovery code in a NavDirections
 * data class. The navigation component then reads its actionId and arguments. The "input" and
 * "recoverCode" Bundle keys must match the ones SafetyResetPinFragmentArgs.fromBundle reads on the
 * other side.
 */
package agregator.taxi.base.view.ui.fragment.safety

import agregator.taxi.base.R
import agregator.taxi.base.data.service.model.PinRecoverResponse
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; callers use only the companion
 * factory.
 */
class SafetyResetPinByEmailFragmentDirections private constructor() {
    data class ActionSafetyResetPinByEmailToResetPin(
        val input: PinRecoverResponse,
        val recoverCode: String,
    ) : NavDirections {
        override val actionId = R.id.action_safetyResetPinByEmail_to_resetPin

        /**
         * A fresh Bundle is built on every read, and the type check runs at that moment, so
         * reading arguments throws if PinRecoverResponse is neither Parcelable nor Serializable.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested first, so a type implementing both interfaces is stored as
                // a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(PinRecoverResponse::class.java)) {
                    result.putParcelable("input", this.input as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PinRecoverResponse::class.java)) {
                    result.putSerializable("input", this.input as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        PinRecoverResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                result.putString("recoverCode", this.recoverCode)
                return result
            }
    }

    companion object {
        fun actionSafetyResetPinByEmailToResetPin(
            input: PinRecoverResponse,
            recoverCode: String,
        ): NavDirections = ActionSafetyResetPinByEmailToResetPin(input, recoverCode)
    }
}
