package agregator.taxi.base.view.ui.fragment.safety

import agregator.taxi.base.data.service.model.PinRecoverResponse
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class SafetyResetPinByEmailFragmentArgs(
    val input: PinRecoverResponse,
) : NavArgs {
    companion object {
        /**
         * The handle's entries are copied into a Bundle and read as fromBundle reads them.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SafetyResetPinByEmailFragmentArgs =
            fromBundle(Bundle().apply {
                savedStateHandle.keys().forEach { key -> putAll(bundleOf(key to savedStateHandle.get<Any?>(key))) }
            })

        /**
         * @param bundle Bundle containing navigation arguments. Note that these should only be navigation arguments.
         *               Non-navigation arguments may be excluded from the args object if they were
         *               not present in the Bundle, and may cause generated get/setters to throw exceptions.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SafetyResetPinByEmailFragmentArgs {
            // Set before reading so the Bundle can rebuild the app's own PinRecoverResponse class;
            // the default loader may not find it.
            bundle.classLoader = SafetyResetPinByEmailFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("input")) {
                throw IllegalArgumentException("Required argument \"input\" is missing and does not have an android:defaultValue")
            }
            // A Bundle can only carry this type as Parcelable or Serializable, so anything else
            // fails here rather than at the read below.
            if (!(
                        Parcelable::class.java.isAssignableFrom(PinRecoverResponse::class.java) ||
                                Serializable::class.java.isAssignableFrom(PinRecoverResponse::class.java)
                        )
            ) {
                throw UnsupportedOperationException(PinRecoverResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A present key with a null value still fails, because input is non-null.
            val input = bundle.get("input") as PinRecoverResponse?
                ?: throw IllegalArgumentException("Argument \"input\" is marked as non-null but was passed a null value.")
            return SafetyResetPinByEmailFragmentArgs(input)
        }
    }
}
