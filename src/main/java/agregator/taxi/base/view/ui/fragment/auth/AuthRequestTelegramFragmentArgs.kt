/*
 * Holds the navigation argument for the Telegram auth request screen: one nullable AuthInputParams
 * stored under the key "inputParams". It can be built from a Bundle or from a SavedStateHandle,
 * and both paths use the same rules. The key must be present, although its value may be null, and
 * AuthInputParams must be Parcelable or Serializable or an exception is thrown. Equality and
 * hashing depend only on inputParams.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.data.model.AuthInputParams
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

class AuthRequestTelegramFragmentArgs(val inputParams: AuthInputParams?) : NavArgs {

    override fun toString(): String =
        "AuthRequestTelegramFragmentArgs(inputParams=$inputParams)"

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): AuthRequestTelegramFragmentArgs {
            // Setting the class loader lets the bundle unparcel the app's own AuthInputParams
            // class.
            bundle.setClassLoader(AuthRequestTelegramFragmentArgs::class.java.classLoader)
            val inputParams: AuthInputParams?
            when {
                // A missing key throws, but a key present with a null value gives null
                // inputParams.
                bundle.containsKey("inputParams") -> {
                    // This type check happens at run time on every call and throws
                    // UnsupportedOperationException if neither interface fits.
                    if (Parcelable::class.java.isAssignableFrom(AuthInputParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(AuthInputParams::class.java)
                    ) {
                        // The untyped Bundle.get is deprecated, hence the suppression; its result
                        // is cast to the nullable type.
                        inputParams = bundle.get("inputParams") as AuthInputParams?
                    } else {
                        throw UnsupportedOperationException(
                            "${AuthInputParams::class.java.name} " +
                                "must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
                else -> throw IllegalArgumentException("Required argument \"inputParams\" is missing and does not have an android:defaultValue")
            }
            return AuthRequestTelegramFragmentArgs(inputParams)
        }

        // The view models read these arguments from their SavedStateHandle.
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthRequestTelegramFragmentArgs {
            val inputParams: AuthInputParams?
            when {
                // The same rule applies as for the bundle: the key is required, but a null value
                // is accepted.
                savedStateHandle.contains("inputParams") -> {
                    if (Parcelable::class.java.isAssignableFrom(AuthInputParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(AuthInputParams::class.java)
                    ) {
                        inputParams = savedStateHandle.get<AuthInputParams>("inputParams")
                    } else {
                        throw UnsupportedOperationException(
                            "${AuthInputParams::class.java.name} " +
                                "must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
                else -> throw IllegalArgumentException("Required argument \"inputParams\" is missing and does not have an android:defaultValue")
            }
            return AuthRequestTelegramFragmentArgs(inputParams)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthRequestTelegramFragmentArgs) return false
        return inputParams == other.inputParams
    }

    /**
     * A null inputParams hashes to 0, which matches equals treating two null arguments as equal.
     */
    override fun hashCode(): Int =
        inputParams?.hashCode() ?: 0
}
