/*
 * Carries the three required arguments of the recover-by-call screen and rebuilds them from a
 * Bundle or a SavedStateHandle. Both factories treat every key the same way, in the order input,
 * authInput, recoverResponse. A missing key, a declared type that is neither Parcelable nor
 * Serializable, or a null value each throws before anything is built. equals and hashCode compare
 * and combine the same three fields in that order.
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
 * No argument has a default, so a navigation call must supply all three.
 */
data class AuthRecoverByCallFragmentArgs(
  val input: AuthTokenResponse,
  val authInput: AuthInputParams,
  val recoverResponse: PinRecoverResponse
) : NavArgs {
  override fun hashCode(): Int {
    // Folds the three hashes with factor 31, so hashes 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 =
    // 1026.
    var result = this.input.hashCode()
    result = 31 * result + this.authInput.hashCode()
    result = 31 * result + this.recoverResponse.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // A null other has a null class and fails here, and the exact-class test keeps equality
    // symmetric.
    if (other?.javaClass != javaClass) return false

    other as AuthRecoverByCallFragmentArgs
    if (input != other.input) return false
    if (authInput != other.authInput) return false
    if (recoverResponse != other.recoverResponse) return false

    return true
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AuthRecoverByCallFragmentArgs {
      // Parcelable values of the app's own classes need this loader to be unmarshalled from the
      // bundle.
      bundle.setClassLoader(AuthRecoverByCallFragmentArgs::class.java.classLoader)
      val __input : AuthTokenResponse?
      if (bundle.containsKey("input")) {
        // The check is on the declared type, so it passes or fails the same way for every call,
        // before the bundle is read.
        if (Parcelable::class.java.isAssignableFrom(AuthTokenResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(AuthTokenResponse::class.java)) {
          __input = bundle.get("input") as AuthTokenResponse?
        } else {
          throw UnsupportedOperationException(AuthTokenResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected just like a missing one, though with its own
        // message.
        if (__input == null) {
          throw IllegalArgumentException("Argument \"input\" is marked as non-null but was passed a null value.")
        }
      } else {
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
      val __recoverResponse : PinRecoverResponse?
      if (bundle.containsKey("recoverResponse")) {
        if (Parcelable::class.java.isAssignableFrom(PinRecoverResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(PinRecoverResponse::class.java)) {
          // The fragment reads its digit count and pin key from this value.
          __recoverResponse = bundle.get("recoverResponse") as PinRecoverResponse?
        } else {
          throw UnsupportedOperationException(PinRecoverResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__recoverResponse == null) {
          throw IllegalArgumentException("Argument \"recoverResponse\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"recoverResponse\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all three values passed the checks, so the nullable locals are
      // smart-cast to non-null.
      return AuthRecoverByCallFragmentArgs(__input, __authInput, __recoverResponse)
    }

    // The view models read these arguments from their SavedStateHandle.
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthRecoverByCallFragmentArgs {
      // Applies the same presence, type and null checks as fromBundle in the same order, but reads
      // typed values from the handle instead.
      val __input : AuthTokenResponse?
      if (savedStateHandle.contains("input")) {
        if (Parcelable::class.java.isAssignableFrom(AuthTokenResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(AuthTokenResponse::class.java)) {
          // get is an unchecked typed read, and the null test below still catches a stored null.
          __input = savedStateHandle.get<AuthTokenResponse>("input")
        } else {
          throw UnsupportedOperationException(AuthTokenResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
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
      val __recoverResponse : PinRecoverResponse?
      if (savedStateHandle.contains("recoverResponse")) {
        if (Parcelable::class.java.isAssignableFrom(PinRecoverResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(PinRecoverResponse::class.java)) {
          __recoverResponse = savedStateHandle.get<PinRecoverResponse>("recoverResponse")
        } else {
          throw UnsupportedOperationException(PinRecoverResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__recoverResponse == null) {
          throw IllegalArgumentException("Argument \"recoverResponse\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"recoverResponse\" is missing and does not have an android:defaultValue")
      }
      // Built from the handle's values, this equals an instance built from a Bundle with equal
      // values.
      return AuthRecoverByCallFragmentArgs(__input, __authInput, __recoverResponse)
    }
  }
}
