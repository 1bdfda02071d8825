/*
 * Holds the two required arguments of the not-found screen and rebuilds them from either a Bundle
 * or a SavedStateHandle. Both readers throw IllegalArgumentException for a missing key or a null
 * phone, since neither argument has a default.
 */
package agregator.taxi.base.view.ui.fragment.auth

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AuthNotFoundFragmentArgs(
  val phone: String,
  val showForm: Boolean,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AuthNotFoundFragmentArgs {
      // Sets the class loader before reading so the Bundle unpacks its contents with this app's
      // classes.
      bundle.classLoader = AuthNotFoundFragmentArgs::class.java.classLoader
      val __phone : String?
      if (bundle.containsKey("phone")) {
        __phone = bundle.getString("phone")
        if (__phone == null) {
          throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
      }
      val __showForm : Boolean
      if (bundle.containsKey("showForm")) {
        // getBoolean cannot return null, so only the key's presence is checked here. The
        // SavedStateHandle path has to check for null separately.
        __showForm = bundle.getBoolean("showForm")
      } else {
        throw IllegalArgumentException("Required argument \"showForm\" is missing and does not have an android:defaultValue")
      }
      return AuthNotFoundFragmentArgs(__phone, __showForm)
    }

    // The view models read these arguments from their SavedStateHandle.
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthNotFoundFragmentArgs {
      val __phone : String?
      if (savedStateHandle.contains("phone")) {
        // A key present with a null value is a separate failure from a missing key.
        __phone = savedStateHandle.get<String>("phone")
        if (__phone == null) {
          throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
      }
      val __showForm : Boolean
      if (savedStateHandle.contains("showForm")) {
        // A stored null is rejected rather than treated as false.
        __showForm = savedStateHandle.get<Boolean>("showForm") ?: throw IllegalArgumentException("Argument \"showForm\" of type boolean does not support null values")
      } else {
        throw IllegalArgumentException("Required argument \"showForm\" is missing and does not have an android:defaultValue")
      }
      return AuthNotFoundFragmentArgs(__phone, __showForm)
    }
  }
}
