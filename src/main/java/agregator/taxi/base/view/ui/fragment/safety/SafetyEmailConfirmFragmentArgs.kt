/*
 * Holds the single required navigation argument, emailInput, and rebuilds it from a Bundle or a
 * SavedStateHandle. fromSavedStateHandle copies the handle's entries into a Bundle and delegates
 * to fromBundle, so both paths apply the same checks. The key must be present, the type must be
 * Parcelable or Serializable, and the value must be non-null; otherwise an exception is thrown.
 */
package agregator.taxi.base.view.ui.fragment.safety

import agregator.taxi.base.data.model.AuthEmailConfirm
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class SafetyEmailConfirmFragmentArgs(
    val emailInput: AuthEmailConfirm
) : NavArgs {
    companion object {
        /**
         * The handle's entries are copied into a Bundle and read as fromBundle reads them.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SafetyEmailConfirmFragmentArgs =
            fromBundle(Bundle().apply {
                savedStateHandle.keys().forEach { key -> putAll(bundleOf(key to savedStateHandle.get<Any?>(key))) }
            })

        @JvmStatic
        fun fromBundle(bundle: Bundle): SafetyEmailConfirmFragmentArgs {
            // Sets this class's loader so that a stored AuthEmailConfirm can be unmarshalled when
            // it is read.
            bundle.setClassLoader(SafetyEmailConfirmFragmentArgs::class.java.classLoader)
            val __emailInput: AuthEmailConfirm?
            if (bundle.containsKey("emailInput")) {
                // Tests the declared class rather than the value, so if AuthEmailConfirm
                // implements neither interface, every call with the key present throws.
                if (Parcelable::class.java.isAssignableFrom(AuthEmailConfirm::class.java) || Serializable::class.java.isAssignableFrom(AuthEmailConfirm::class.java)) {
                    __emailInput = bundle.get("emailInput") as AuthEmailConfirm?
                } else {
                    throw UnsupportedOperationException(AuthEmailConfirm::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__emailInput == null) {
                    throw IllegalArgumentException("Argument \"emailInput\" is marked as non-null but was passed a null value.")
                } else {
                    return SafetyEmailConfirmFragmentArgs(__emailInput)
                }
            } else {
                throw IllegalArgumentException("Required argument \"emailInput\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
