/*
 * Holds the two required arguments of the email-confirm screen, the session input and the email
 * confirmation data, and rebuilds them from either a Bundle or a SavedStateHandle. Both readers
 * follow the same steps for each key: require the key, check that the type can be stored as
 * Parcelable or Serializable, read the value, and reject null. Any failed step throws, so a
 * returned instance always has both values.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.data.model.AuthEmailConfirm
import agregator.taxi.base.data.model.SessionInput
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class AuthEmailConfirmFragmentArgs(
    val input: SessionInput,
    val emailInput: AuthEmailConfirm,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthEmailConfirmFragmentArgs {
            // Sets the class loader before reading, so Parcelable values in the bundle can be
            // unmarshalled with this app's classes.
            bundle.classLoader = AuthEmailConfirmFragmentArgs::class.java.classLoader
            val __input : SessionInput?
            if (bundle.containsKey("input")) {
                // The check is on the declared class, not on the stored value, so for a given type
                // it either always passes or always throws.
                if (Parcelable::class.java.isAssignableFrom(SessionInput::class.java) ||
                        Serializable::class.java.isAssignableFrom(SessionInput::class.java)) {
                    // The cast to a nullable type lets a stored null reach the null check below
                    // instead of failing here. A value of another type would throw
                    // ClassCastException.
                    __input = bundle.get("input") as SessionInput?
                } else {
                    throw UnsupportedOperationException(SessionInput::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value is rejected separately from a missing
                // key, so the two cases give different messages.
                if (__input == null) {
                    throw IllegalArgumentException(
                            "Argument \"input\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"input\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __emailInput : AuthEmailConfirm?
            if (bundle.containsKey("emailInput")) {
                if (Parcelable::class.java.isAssignableFrom(AuthEmailConfirm::class.java) ||
                        Serializable::class.java.isAssignableFrom(AuthEmailConfirm::class.java)) {
                    __emailInput = bundle.get("emailInput") as AuthEmailConfirm?
                } else {
                    throw UnsupportedOperationException(AuthEmailConfirm::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__emailInput == null) {
                    throw IllegalArgumentException(
                            "Argument \"emailInput\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Example: a bundle that has input but no emailInput key passes the first block
                // and then throws here.
                throw IllegalArgumentException("Required argument \"emailInput\" is missing and " +
                        "does not have an android:defaultValue")
            }
            // Both values are non-null at this point, smart-cast from the nullable locals.
            return AuthEmailConfirmFragmentArgs(__input, __emailInput)
        }

        // The view models read these arguments from their SavedStateHandle.
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthEmailConfirmFragmentArgs {
            // Mirrors fromBundle but reads through the handle, with no class loader step.
            val __input : SessionInput?
            if (savedStateHandle.contains("input")) {
                if (Parcelable::class.java.isAssignableFrom(SessionInput::class.java) ||
                        Serializable::class.java.isAssignableFrom(SessionInput::class.java)) {
                    __input = savedStateHandle.get<SessionInput>("input")
                } else {
                    throw UnsupportedOperationException(SessionInput::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // As with the bundle, a contained key that maps to null is treated as an error
                // rather than as an absent key.
                if (__input == null) {
                    throw IllegalArgumentException(
                            "Argument \"input\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"input\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __emailInput : AuthEmailConfirm?
            if (savedStateHandle.contains("emailInput")) {
                if (Parcelable::class.java.isAssignableFrom(AuthEmailConfirm::class.java) ||
                        Serializable::class.java.isAssignableFrom(AuthEmailConfirm::class.java)) {
                    __emailInput = savedStateHandle.get<AuthEmailConfirm>("emailInput")
                } else {
                    throw UnsupportedOperationException(AuthEmailConfirm::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__emailInput == null) {
                    throw IllegalArgumentException(
                            "Argument \"emailInput\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"emailInput\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return AuthEmailConfirmFragmentArgs(__input, __emailInput)
        }

    }

}
