/*
 * Holds the single required AuthInputParams argument of the payment-request screen. It reads the
 * argument back from a Bundle or a SavedStateHandle under the key "input". Both readers accept the
 * type only if it is Parcelable or Serializable. Both throw IllegalArgumentException when the key
 * is absent or its value is null. Equality, hashCode and toString depend only on input.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.data.model.AuthInputParams
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

class AuthRequestPaymentFragmentArgs(
  public val input: AuthInputParams
) : NavArgs {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is AuthRequestPaymentFragmentArgs) return false
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int {
    var result = input.hashCode()
    return result
  }

  override fun toString(): String = "AuthRequestPaymentFragmentArgs(input=$input)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AuthRequestPaymentFragmentArgs {
      // Points the bundle at this class's loader so the stored AuthInputParams can be unmarshalled
      // when it is read.
      bundle.classLoader = AuthRequestPaymentFragmentArgs::class.java.classLoader
      val __input : AuthInputParams?
      if (bundle.containsKey("input")) {
        if (Parcelable::class.java.isAssignableFrom(AuthInputParams::class.java) ||
            Serializable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
          // A value of another non-null type stored under "input" fails this cast with
          // ClassCastException.
          __input = bundle.get("input") as AuthInputParams?
        } else {
          throw UnsupportedOperationException(AuthInputParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__input == null) {
          throw IllegalArgumentException("Argument \"input\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key and a null value are reported separately: the first means the argument was
        // never supplied, the second means it was supplied as null.
        throw IllegalArgumentException("Required argument \"input\" is missing and does not have an android:defaultValue")
      }
      return AuthRequestPaymentFragmentArgs(__input)
    }

    // The view models read these arguments from their SavedStateHandle.
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthRequestPaymentFragmentArgs {
      // Makes the same checks as fromBundle, but sets no class loader and reads through the
      // handle's typed get.
      val __input : AuthInputParams?
      if (savedStateHandle.contains("input")) {
        if (Parcelable::class.java.isAssignableFrom(AuthInputParams::class.java) ||
            Serializable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
          __input = savedStateHandle.get<AuthInputParams>("input")
        } else {
          throw UnsupportedOperationException(AuthInputParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__input == null) {
          throw IllegalArgumentException("Argument \"input\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"input\" is missing and does not have an android:defaultValue")
      }
      return AuthRequestPaymentFragmentArgs(__input)
    }
  }
}
