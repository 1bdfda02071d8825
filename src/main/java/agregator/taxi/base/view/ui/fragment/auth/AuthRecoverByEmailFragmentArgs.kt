/*
 * Holds the three required arguments of the recover-by-email screen and rebuilds them from either
 * a Bundle or a SavedStateHandle. Both factories handle each key in the same way: require the key,
 * check that the declared type is Parcelable or Serializable, read the value, reject null, and
 * finally build the data class. Any failure throws before an instance exists, so a built object
 * always carries three non-null values. The keys "input", "authInput" and "recoverResponse" must
 * match the names the sender used.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.data.model.AuthInputParams
import agregator.taxi.base.data.service.model.AuthTokenResponse
import agregator.taxi.base.data.service.model.PinRecoverResponse
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * As a data class, two argument sets are equal when all three fields are equal.
 */
data class AuthRecoverByEmailFragmentArgs(
    val input: AuthTokenResponse,
    val authInput: AuthInputParams,
    val recoverResponse: PinRecoverResponse
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthRecoverByEmailFragmentArgs {
            // Sets the app's class loader so that app-defined Parcelable classes can be
            // unparcelled; the bundle's default loader may not find them.
            bundle.setClassLoader(AuthRecoverByEmailFragmentArgs::class.java.classLoader)
            // Declared without a value; every branch below either assigns it or throws, which
            // satisfies Kotlin's definite-assignment check.
            val __input : AuthTokenResponse
            // A missing key and a key present with null fail with different
            // IllegalArgumentException messages.
            if (bundle.containsKey("input")) {
                // The check is on the declared class, not the stored value, so it gives the same
                // answer on every call.
                if (Parcelable::class.java.isAssignableFrom(AuthTokenResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(AuthTokenResponse::class.java)) {
                    // A value of the wrong type fails in the cast with ClassCastException, not
                    // with the null message.
                    __input = bundle.get("input") as AuthTokenResponse?
                            ?: throw IllegalArgumentException("Argument \"input\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(AuthTokenResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"input\" is missing and does not have an android:defaultValue")
            }
            val __authInput : AuthInputParams
            // Same steps as "input", applied to "authInput".
            if (bundle.containsKey("authInput")) {
                if (Parcelable::class.java.isAssignableFrom(AuthInputParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
                    __authInput = bundle.get("authInput") as AuthInputParams?
                            ?: throw IllegalArgumentException("Argument \"authInput\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(AuthInputParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"authInput\" is missing and does not have an android:defaultValue")
            }
            val __recoverResponse : PinRecoverResponse
            // Same steps again for "recoverResponse".
            if (bundle.containsKey("recoverResponse")) {
                if (Parcelable::class.java.isAssignableFrom(PinRecoverResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(PinRecoverResponse::class.java)) {
                    __recoverResponse = bundle.get("recoverResponse") as PinRecoverResponse?
                            ?: throw IllegalArgumentException("Argument \"recoverResponse\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(PinRecoverResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"recoverResponse\" is missing and does not have an android:defaultValue")
            }
            // Arguments go in declaration order; a reorder here would need a matching change in
            // the constructor.
            return AuthRecoverByEmailFragmentArgs(__input, __authInput, __recoverResponse)
        }

        // The view models read these arguments from their SavedStateHandle.
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthRecoverByEmailFragmentArgs {
            // Unlike fromBundle, there is no class-loader step, because the handle already holds
            // objects.
            val __input : AuthTokenResponse
            // Uses contains, so a key stored with a null value passes here and is then caught by
            // the elvis throw.
            if (savedStateHandle.contains("input")) {
                if (Parcelable::class.java.isAssignableFrom(AuthTokenResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(AuthTokenResponse::class.java)) {
                    __input = savedStateHandle.get<AuthTokenResponse>("input")
                            ?: throw IllegalArgumentException("Argument \"input\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(AuthTokenResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"input\" is missing and does not have an android:defaultValue")
            }
            val __authInput : AuthInputParams
            if (savedStateHandle.contains("authInput")) {
                if (Parcelable::class.java.isAssignableFrom(AuthInputParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
                    __authInput = savedStateHandle.get<AuthInputParams>("authInput")
                            ?: throw IllegalArgumentException("Argument \"authInput\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(AuthInputParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"authInput\" is missing and does not have an android:defaultValue")
            }
            val __recoverResponse : PinRecoverResponse
            // Same steps as for the first two keys; the first failure among the three keys ends
            // the call.
            if (savedStateHandle.contains("recoverResponse")) {
                if (Parcelable::class.java.isAssignableFrom(PinRecoverResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(PinRecoverResponse::class.java)) {
                    __recoverResponse = savedStateHandle.get<PinRecoverResponse>("recoverResponse")
                            ?: throw IllegalArgumentException("Argument \"recoverResponse\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(PinRecoverResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"recoverResponse\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all three values were found and non-null.
            return AuthRecoverByEmailFragmentArgs(__input, __authInput, __recoverResponse)
        }
    }
}
