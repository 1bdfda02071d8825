/*
 * Holds and restores the one required params argument for the choose-taxi screen, from either a
 * SavedStateHandle or a Bundle. Both readers look under the key "params" and reject a missing
 * value, so every path that stores the argument must use that same key.
 */
package agregator.taxi.base.view.ui.fragment.form

import agregator.taxi.base.data.model.SpecifyFormTaxisData

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

data class SpecifyFormChooseTaxiFragmentArgs(
    val params : SpecifyFormTaxisData
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        // The view models read the arguments from their SavedStateHandle; this reader was missing.
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SpecifyFormChooseTaxiFragmentArgs =
            SpecifyFormChooseTaxiFragmentArgs(requireNotNull(savedStateHandle.get<SpecifyFormTaxisData>("params")) { "Required argument \"params\" is missing" })

        @JvmStatic
        fun fromBundle(bundle: Bundle): SpecifyFormChooseTaxiFragmentArgs {
            // The class loader is set so that Parcelable values of app classes can be unmarshalled
            // from the bundle.
            bundle.classLoader = SpecifyFormChooseTaxiFragmentArgs::class.java.classLoader
            val __params : SpecifyFormTaxisData?
            if (bundle.containsKey("params")) {
                // A Bundle can hold only Parcelable or Serializable objects here; the test is on
                // the declared type, so the same branch is taken on every call.
                if (Parcelable::class.java.isAssignableFrom(SpecifyFormTaxisData::class.java) ||
                    Serializable::class.java.isAssignableFrom(SpecifyFormTaxisData::class.java)) {
                    __params = bundle.get("params") as SpecifyFormTaxisData?
                    if (__params == null) {
                        throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SpecifyFormTaxisData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key and a key present with a null value fail with different messages.
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return SpecifyFormChooseTaxiFragmentArgs(__params)
        }
    }
}
