package agregator.taxi.base.view.ui.fragment.safety

import agregator.taxi.base.data.service.model.PinRecoverResponse
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Arguments for the reset PIN screen; both are required and non-null, with no defaults.
 */
data class SafetyResetPinFragmentArgs(
    val input: PinRecoverResponse,
    val recoverCode: String,
) : NavArgs {
    companion object {
        /**
         * The handle's entries are copied into a Bundle and read as fromBundle reads them.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SafetyResetPinFragmentArgs =
            fromBundle(Bundle().apply {
                savedStateHandle.keys().forEach { key -> putAll(bundleOf(key to savedStateHandle.get<Any?>(key))) }
            })

        /**
         * @param bundle Bundle containing navigation arguments. Note that these should only be navigation arguments.
         *               Non-navigation arguments may be excluded from the args object if they were
         *               not present in the Bundle, and may cause generated get/setters to throw exceptions.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SafetyResetPinFragmentArgs {
            // Needed so the Bundle can rebuild PinRecoverResponse with the app's class loader.
            bundle.classLoader = SafetyResetPinFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("input")) {
                throw IllegalArgumentException("Required argument \"input\" is missing and does not have an android:defaultValue")
            }
            // Only Parcelable or Serializable types can travel in a Bundle.
            if (!(
                        Parcelable::class.java.isAssignableFrom(PinRecoverResponse::class.java) ||
                                Serializable::class.java.isAssignableFrom(PinRecoverResponse::class.java)
                        )
            ) {
                throw UnsupportedOperationException(PinRecoverResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A present key holding null is rejected.
            val input = bundle.get("input") as PinRecoverResponse?
                ?: throw IllegalArgumentException("Argument \"input\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("recoverCode")) {
                throw IllegalArgumentException("Required argument \"recoverCode\" is missing and does not have an android:defaultValue")
            }
            // getString also yields null when the stored value is not a String, so a wrongly typed
            // recoverCode fails here too.
            val recoverCode = bundle.getString("recoverCode")
                ?: throw IllegalArgumentException("Argument \"recoverCode\" is marked as non-null but was passed a null value.")
            return SafetyResetPinFragmentArgs(input, recoverCode)
        }
    }
}
