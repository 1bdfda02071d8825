/*
 * Holds the one optional phone argument of the phone-check screen and rebuilds it from either a
 * Bundle or a SavedStateHandle. Both factories read the key "outerPhone" and fall back to null
 * when it is absent. Equality, hashing and text form all depend on that single value.
 */
package agregator.taxi.base.view.ui.fragment.auth

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

class AuthPhoneCheckFragmentArgs(
    public val outerPhone: String? = null
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means an instance of a subclass is never equal to this class.
        if (javaClass != other?.javaClass) return false

        other as AuthPhoneCheckFragmentArgs

        if (outerPhone != other.outerPhone) return false

        return true
    }

    override fun hashCode(): Int {
        // A null phone hashes to 0, so two empty argument sets hash alike.
        return outerPhone?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "AuthPhoneCheckFragmentArgs(outerPhone=$outerPhone)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthPhoneCheckFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(AuthPhoneCheckFragmentArgs::class.java.classLoader)
            val __outerPhone : String?
            if (bundle.containsKey("outerPhone")) {
                // A key that is present but maps to null still yields a null phone.
                __outerPhone = bundle.getString("outerPhone")
            } else {
                __outerPhone = null
            }
            return AuthPhoneCheckFragmentArgs(__outerPhone)
        }

        // The view models read these arguments from their SavedStateHandle.
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthPhoneCheckFragmentArgs {
            val __outerPhone : String?
            if (savedStateHandle.contains("outerPhone")) {
                // The stored value is read with the type String.
                __outerPhone = savedStateHandle.get<String>("outerPhone")
            } else {
                __outerPhone = null
            }
            return AuthPhoneCheckFragmentArgs(__outerPhone)
        }
    }
}
