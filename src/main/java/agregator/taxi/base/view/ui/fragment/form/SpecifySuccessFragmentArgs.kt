/*
 * Reads the success screen's single required argument, a SpecifySuccessInput stored under the key
 * "param". It can read it from a SavedStateHandle or from a navigation Bundle, and it throws at
 * once when the argument is absent or null.
 */
package agregator.taxi.base.view.ui.fragment.form

import agregator.taxi.base.data.model.SpecifySuccessInput
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

internal data class SpecifySuccessFragmentArgs(
  val param: SpecifySuccessInput
) : NavArgs {
  companion object {
    // The view model reads the argument from its SavedStateHandle; this reader was missing.
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SpecifySuccessFragmentArgs =
      SpecifySuccessFragmentArgs(requireNotNull(savedStateHandle.get<SpecifySuccessInput>("param")) { "Required argument \"param\" is missing" })

    @JvmStatic
    fun fromBundle(bundle: Bundle): SpecifySuccessFragmentArgs {
      // Setting the class loader first lets the Bundle unmarshal the app's own Parcelable classes.
      bundle.classLoader = SpecifySuccessFragmentArgs::class.java.classLoader
      val __param : SpecifySuccessInput?
      if (bundle.containsKey("param")) {
        if (Parcelable::class.java.isAssignableFrom(SpecifySuccessInput::class.java) ||
            Serializable::class.java.isAssignableFrom(SpecifySuccessInput::class.java)) {
          // A key that is present with a null value passes this cast and is rejected just below,
          // so both an absent key and a null value end in IllegalArgumentException.
          __param = bundle.get("param") as SpecifySuccessInput?
        } else {
          throw UnsupportedOperationException(SpecifySuccessInput::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__param == null) {
          throw IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue")
      }
      return SpecifySuccessFragmentArgs(__param)
    }
  }
}
