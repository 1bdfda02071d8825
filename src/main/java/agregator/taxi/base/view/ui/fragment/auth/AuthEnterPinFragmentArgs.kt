/*
 * Rebuilds the PIN screen's two required navigation arguments, input and authInput, from either a
 * Bundle or a SavedStateHandle. Both paths follow the same order: check the key is present, check
 * the declared type is Parcelable or Serializable, read and cast the value, then reject null.
 * Because input is checked before authInput, a source missing both reports input. Any failure
 * throws instead of returning partial arguments.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.data.model.AuthInputParams
import agregator.taxi.base.data.service.model.AuthTokenResponse
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Both fields are non-null, and the factory methods below throw rather than build an instance with
 * a missing value.
 */
data class AuthEnterPinFragmentArgs(
  val input: AuthTokenResponse,
  val authInput: AuthInputParams
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AuthEnterPinFragmentArgs {
      // Setting the class loader lets Parcelable values of the app's own classes be unmarshalled
      // from the bundle.
      bundle.setClassLoader(AuthEnterPinFragmentArgs::class.java.classLoader)
      val __input : AuthTokenResponse?
      if (bundle.containsKey("input")) {
        // This tests the declared class, not the stored value, so the result is the same on every
        // call; a type that is neither would throw even when the key exists.
        if (Parcelable::class.java.isAssignableFrom(AuthTokenResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(AuthTokenResponse::class.java)) {
          // A stored value of another type makes this cast throw ClassCastException, while a
          // stored null passes the cast and is rejected below.
          __input = bundle.get("input") as AuthTokenResponse?
        } else {
          throw UnsupportedOperationException(AuthTokenResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__input == null) {
          throw IllegalArgumentException("Argument \"input\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key has no default to fall back on, so absence is an error, reported apart
        // from a key that is present but holds null.
        throw IllegalArgumentException("Required argument \"input\" is missing and does not have an android:defaultValue")
      }
      val __authInput : AuthInputParams?
      if (bundle.containsKey("authInput")) {
        if (Parcelable::class.java.isAssignableFrom(AuthInputParams::class.java) ||
            Serializable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
          // Same read as for input; the two arguments are checked independently, so either one can
          // fail on its own.
          __authInput = bundle.get("authInput") as AuthInputParams?
        } else {
          throw UnsupportedOperationException(AuthInputParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__authInput == null) {
          throw IllegalArgumentException("Argument \"authInput\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"authInput\" is missing and does not have an android:defaultValue")
      }
      return AuthEnterPinFragmentArgs(__input, __authInput)
    }

    // The view models read these arguments from their SavedStateHandle.
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthEnterPinFragmentArgs {
      // There is no class loader step here; the typed get reads the value from the handle
      // directly.
      val __input : AuthTokenResponse?
      if (savedStateHandle.contains("input")) {
        if (Parcelable::class.java.isAssignableFrom(AuthTokenResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(AuthTokenResponse::class.java)) {
          __input = savedStateHandle.get<AuthTokenResponse>("input")
        } else {
          throw UnsupportedOperationException(AuthTokenResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key stored with a null value passes the contains check and is rejected here.
        if (__input == null) {
          throw IllegalArgumentException("Argument \"input\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"input\" is missing and does not have an android:defaultValue")
      }
      val __authInput : AuthInputParams?
      if (savedStateHandle.contains("authInput")) {
        if (Parcelable::class.java.isAssignableFrom(AuthInputParams::class.java) ||
            Serializable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
          __authInput = savedStateHandle.get<AuthInputParams>("authInput")
        } else {
          throw UnsupportedOperationException(AuthInputParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__authInput == null) {
          throw IllegalArgumentException("Argument \"authInput\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"authInput\" is missing and does not have an android:defaultValue")
      }
      // Reached only when both arguments were found and are non-null.
      return AuthEnterPinFragmentArgs(__input, __authInput)
    }
  }
}
