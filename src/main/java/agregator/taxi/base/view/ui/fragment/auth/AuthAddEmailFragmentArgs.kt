/*
 * Reads the fragment's single required navigation argument, a SessionInput stored under the key
 * "input", from either a Bundle or a SavedStateHandle. Both paths throw an exception instead of
 * returning a default when the key is missing, when the type is neither parcelable nor
 * serializable, or when the value is null.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.data.model.SessionInput
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class AuthAddEmailFragmentArgs(
    val input: SessionInput
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthAddEmailFragmentArgs {
            // Set before reading so a parcelled SessionInput can be rebuilt with this app's
            // classes.
            bundle.classLoader = AuthAddEmailFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("input")) {
                throw IllegalArgumentException("Required argument \"input\" is missing and does not have an android:defaultValue")
            }
            // This check looks only at the SessionInput class, not at the stored value, so it
            // passes or fails the same way for every bundle.
            if (!Parcelable::class.java.isAssignableFrom(SessionInput::class.java) && !Serializable::class.java.isAssignableFrom(
                    SessionInput::class.java
                )
            ) {
                throw UnsupportedOperationException(SessionInput::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present with a null value reaches here as null and is rejected below,
            // so the returned args never hold null.
            val input = bundle.get("input") as SessionInput?
            if (input == null) {
                throw IllegalArgumentException("Argument \"input\" is marked as non-null but was passed a null value.")
            } else {
                return AuthAddEmailFragmentArgs(input)
            }
        }

        // The view models read these arguments from their SavedStateHandle.
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthAddEmailFragmentArgs {
            if (!savedStateHandle.contains("input")) {
                throw IllegalArgumentException("Required argument \"input\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(SessionInput::class.java) && !Serializable::class.java.isAssignableFrom(
                    SessionInput::class.java
                )
            ) {
                throw UnsupportedOperationException(SessionInput::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // No class loader is set on this path. Apart from that, the key check and the null
            // check match fromBundle.
            val input = savedStateHandle.get<SessionInput>("input")
            if (input == null) {
                throw IllegalArgumentException("Argument \"input\" is marked as non-null but was passed a null value.")
            } else {
                return AuthAddEmailFragmentArgs(input)
            }
        }
    }
}
