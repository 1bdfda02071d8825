/*
 * Rebuilds the PIN creation screen's three navigation arguments from either a Bundle or a
 * SavedStateHandle, applying the same rules to both sources. input and authInput are required: a
 * missing key or a stored null throws IllegalArgumentException. recoverInfo is optional, so a
 * missing key and a stored null both give null. Each type must be Parcelable or Serializable,
 * otherwise UnsupportedOperationException is thrown. That check looks only at the class, so it
 * gives the same outcome on every call.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.data.model.AuthInputParams
import agregator.taxi.base.data.model.AuthRecoverInfo
import agregator.taxi.base.data.service.model.AuthTokenResponse
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * A null recoverInfo marks the plain creation flow; AuthCreatePinFragment uses it to choose its
 * subtitle, timer flag and listener flag.
 */
data class AuthCreatePinFragmentArgs(
  val input: AuthTokenResponse,
  val authInput: AuthInputParams,
  val recoverInfo: AuthRecoverInfo?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AuthCreatePinFragmentArgs {
      // Setting the class loader lets the Bundle unparcel app classes such as AuthTokenResponse,
      // which the default loader may not find.
      bundle.classLoader = AuthCreatePinFragmentArgs::class.java.classLoader
      val __input : AuthTokenResponse?
      if (bundle.containsKey("input")) {
        if (Parcelable::class.java.isAssignableFrom(AuthTokenResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(AuthTokenResponse::class.java)) {
          // The cast throws ClassCastException if the key holds a value of another type.
          __input = bundle.get("input") as AuthTokenResponse?
        } else {
          throw UnsupportedOperationException(AuthTokenResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key whose value is null is rejected too, not only a missing key.
        if (__input == null) {
          throw IllegalArgumentException("Argument \"input\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing required key throws before later arguments are read, so only the first missing
        // one is reported.
        throw IllegalArgumentException("Required argument \"input\" is missing and does not have an android:defaultValue")
      }
      val __authInput : AuthInputParams?
      if (bundle.containsKey("authInput")) {
        if (Parcelable::class.java.isAssignableFrom(AuthInputParams::class.java) ||
            Serializable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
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
      val __recoverInfo : AuthRecoverInfo?
      if (bundle.containsKey("recoverInfo")) {
        if (Parcelable::class.java.isAssignableFrom(AuthRecoverInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(AuthRecoverInfo::class.java)) {
          // Unlike the required arguments, a stored null is accepted here and kept as null.
          __recoverInfo = bundle.get("recoverInfo") as AuthRecoverInfo?
        } else {
          throw UnsupportedOperationException(AuthRecoverInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key is not an error; the argument simply defaults to null.
        __recoverInfo = null
      }
      return AuthCreatePinFragmentArgs(__input, __authInput, __recoverInfo)
    }

    // The view models read these arguments from their SavedStateHandle.
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthCreatePinFragmentArgs {
      // Mirrors fromBundle, reading through contains and get instead of containsKey and get; no
      // class loader is set here.
      val __input : AuthTokenResponse?
      if (savedStateHandle.contains("input")) {
        if (Parcelable::class.java.isAssignableFrom(AuthTokenResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(AuthTokenResponse::class.java)) {
          __input = savedStateHandle.get<AuthTokenResponse>("input")
        } else {
          throw UnsupportedOperationException(AuthTokenResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // As in fromBundle, contains alone is not enough: the stored value must also be non-null.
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
      val __recoverInfo : AuthRecoverInfo?
      if (savedStateHandle.contains("recoverInfo")) {
        if (Parcelable::class.java.isAssignableFrom(AuthRecoverInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(AuthRecoverInfo::class.java)) {
          __recoverInfo = savedStateHandle.get<AuthRecoverInfo>("recoverInfo")
        } else {
          throw UnsupportedOperationException(AuthRecoverInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent recoverInfo again defaults to null without an exception.
        __recoverInfo = null
      }
      // Arguments are passed in constructor order: input, authInput, recoverInfo.
      return AuthCreatePinFragmentArgs(__input, __authInput, __recoverInfo)
    }
  }
}
