/*
 * Holds the single required botName navigation argument and rebuilds it from either a Bundle or a
 * SavedStateHandle. Both factories apply the same rule: the key must be present and its value must
 * be non-null, otherwise they throw IllegalArgumentException. No default is ever used.
 */
package agregator.taxi.base.view.ui.fragment.auth

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AuthTelegramErrorFragmentArgs(
    val botName: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthTelegramErrorFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = AuthTelegramErrorFragmentArgs::class.java.classLoader
            val __botName : String?
            if (bundle.containsKey("botName")) {
                __botName = bundle.getString("botName")
                // A key that is present but maps to null is rejected with its own message,
                // separate from the missing-key error.
                if (__botName == null) {
                    throw IllegalArgumentException("Argument \"botName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"botName\" is missing and does not have an android:defaultValue")
            }
            // For example, a bundle holding botName = "x" yields
            // AuthTelegramErrorFragmentArgs("x"), while an empty bundle throws the
            // missing-argument error.
            return AuthTelegramErrorFragmentArgs(__botName)
        }

        // The view models read these arguments from their SavedStateHandle.
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthTelegramErrorFragmentArgs {
            val __botName : String?
            if (savedStateHandle.contains("botName")) {
                __botName = savedStateHandle.get<String>("botName")
                if (__botName == null) {
                    throw IllegalArgumentException("Argument \"botName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"botName\" is missing and does not have an android:defaultValue")
            }
            return AuthTelegramErrorFragmentArgs(__botName)
        }
    }
}
