/*
 * Reads the single required inputParams navigation argument, either from a Bundle or from a
 * SavedStateHandle. Both paths throw IllegalArgumentException when the key is absent. Both throw
 * UnsupportedOperationException when AuthInputParams is neither Parcelable nor Serializable. If
 * the key is present but its value is null, the result holds a null inputParams.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.data.model.AuthInputParams
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class AuthRequestCallFragmentArgs(
    val inputParams: AuthInputParams?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthRequestCallFragmentArgs {
            // Sets the class loader so that a Parcelable value stored under the key can be
            // unmarshalled into the app's own class.
            bundle.setClassLoader(AuthRequestCallFragmentArgs::class.java.classLoader)
            val __inputParams : AuthInputParams?
            if (bundle.containsKey("inputParams")) {
                // This check looks at the declared class, not the stored value, so every call gets
                // the same outcome.
                if (Parcelable::class.java.isAssignableFrom(AuthInputParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
                    __inputParams = bundle.get("inputParams") as AuthInputParams?
                } else {
                    throw UnsupportedOperationException(AuthInputParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Only the presence of the key is required; a null value stored under it passes.
                throw IllegalArgumentException("Required argument \"inputParams\" is missing and does not have an android:defaultValue")
            }
            return AuthRequestCallFragmentArgs(__inputParams)
        }

        // The view models read these arguments from their SavedStateHandle.
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthRequestCallFragmentArgs {
            val __inputParams : AuthInputParams?
            if (savedStateHandle.contains("inputParams")) {
                if (Parcelable::class.java.isAssignableFrom(AuthInputParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
                    // Uses a typed get on the handle instead of the raw get and cast used on the
                    // Bundle.
                    __inputParams = savedStateHandle.get<AuthInputParams>("inputParams")
                } else {
                    throw UnsupportedOperationException(AuthInputParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"inputParams\" is missing and does not have an android:defaultValue")
            }
            return AuthRequestCallFragmentArgs(__inputParams)
        }
    }
}
