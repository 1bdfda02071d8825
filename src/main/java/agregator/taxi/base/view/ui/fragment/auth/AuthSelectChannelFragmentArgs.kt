/*
 * Reads the select-channel screen's required input parameters from either a navigation Bundle or a
 * SavedStateHandle. It rejects a missing key, a null value, or a type that is neither Parcelable
 * nor Serializable. Both factories apply the same checks in the same order, so the two sources
 * fail in the same way.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.data.model.AuthInputParams
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class AuthSelectChannelFragmentArgs(
        val input: AuthInputParams
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthSelectChannelFragmentArgs {
            // The class loader is set so that a Parcelable stored in the bundle can be
            // unmarshalled with this app's classes.
            bundle.classLoader = AuthSelectChannelFragmentArgs::class.java.classLoader
            val __input : AuthInputParams?
            if (bundle.containsKey("input")) {
                // This check tests the declared type, not the stored value, so for a given build
                // it either always passes or always throws.
                if (Parcelable::class.java.isAssignableFrom(AuthInputParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
                    // When the stored value is null, the nullable cast gives null instead of
                    // throwing, and the next check turns that into an IllegalArgumentException. A
                    // stored value of another type would throw ClassCastException here.
                    __input = bundle.get("input") as AuthInputParams?
                    if (__input == null) {
                        throw IllegalArgumentException("Argument \"input\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AuthInputParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"input\" is missing and does not have an android:defaultValue")
            }
            return AuthSelectChannelFragmentArgs(__input)
        }

        // The view models read these arguments from their SavedStateHandle.
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthSelectChannelFragmentArgs {
            val __input : AuthInputParams?
            if (savedStateHandle.contains("input")) {
                if (Parcelable::class.java.isAssignableFrom(AuthInputParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
                    __input = savedStateHandle.get<AuthInputParams>("input")
                    if (__input == null) {
                        throw IllegalArgumentException("Argument \"input\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AuthInputParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"input\" is missing and does not have an android:defaultValue")
            }
            return AuthSelectChannelFragmentArgs(__input)
        }
    }
}
