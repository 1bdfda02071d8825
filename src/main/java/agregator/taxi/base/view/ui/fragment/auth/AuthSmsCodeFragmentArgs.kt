/*
 * Typed holder for the SMS code screen's navigation arguments, rebuilt from either a fragment
 * argument Bundle or a SavedStateHandle. Both factories follow the same rules: isAutoApprove
 * defaults to false when its key is absent, and inputParams is required. A missing or null
 * inputParams throws IllegalArgumentException, and an AuthInputParams type that is neither
 * Parcelable nor Serializable throws UnsupportedOperationException.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.data.model.AuthInputParams
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class AuthSmsCodeFragmentArgs(
    val inputParams: AuthInputParams,
    val isAutoApprove: Boolean,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthSmsCodeFragmentArgs {
            // Uses this class's loader so the Bundle can rebuild the stored AuthInputParams object
            // when it is read.
            bundle.classLoader = AuthSmsCodeFragmentArgs::class.java.classLoader
            val isAutoApprove : Boolean
            if (bundle.containsKey("isAutoApprove")) {
                // getBoolean is used only after the key check, so a missing key takes the false
                // default below instead.
                isAutoApprove = bundle.getBoolean("isAutoApprove")
            } else {
                isAutoApprove = false
            }
            val inputParams : AuthInputParams?
            if (bundle.containsKey("inputParams")) {
                // Checks the declared class rather than the stored value, so the outcome is the
                // same for every call.
                if (Parcelable::class.java.isAssignableFrom(AuthInputParams::class.java) || Serializable::class.java.isAssignableFrom(
                        AuthInputParams::class.java
                    )
                ) {
                    // The cast accepts null here, and the check just below rejects it.
                    inputParams = bundle.get("inputParams") as AuthInputParams?
                } else {
                    throw UnsupportedOperationException(AuthInputParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (inputParams == null) {
                    throw IllegalArgumentException("Argument \"inputParams\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"inputParams\" is missing and does not have an android:defaultValue")
            }
            return AuthSmsCodeFragmentArgs(inputParams, isAutoApprove)
        }

        // The view models read these arguments from their SavedStateHandle.
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthSmsCodeFragmentArgs {
            val isAutoApprove : Boolean
            if (savedStateHandle.contains("isAutoApprove")) {
                // Unlike the Bundle path, a key that is present but holds null throws instead of
                // reading as false.
                isAutoApprove = savedStateHandle.get<Boolean>("isAutoApprove") ?: throw IllegalArgumentException("Argument \"isAutoApprove\" of type boolean does not support null values")
            } else {
                isAutoApprove = false
            }
            val inputParams : AuthInputParams?
            if (savedStateHandle.contains("inputParams")) {
                if (Parcelable::class.java.isAssignableFrom(AuthInputParams::class.java) || Serializable::class.java.isAssignableFrom(
                        AuthInputParams::class.java
                    )
                ) {
                    // A key that is present but holds null returns null here, which the next check
                    // turns into an exception.
                    inputParams = savedStateHandle.get<AuthInputParams>("inputParams")
                } else {
                    throw UnsupportedOperationException(AuthInputParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (inputParams == null) {
                    throw IllegalArgumentException("Argument \"inputParams\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"inputParams\" is missing and does not have an android:defaultValue")
            }
            return AuthSmsCodeFragmentArgs(inputParams, isAutoApprove)
        }
    }
}
