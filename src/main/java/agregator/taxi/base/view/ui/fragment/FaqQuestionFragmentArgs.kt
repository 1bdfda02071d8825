/*
 * Rebuilds the FAQ screen's arguments from a navigation Bundle. The mode argument is required and
 * throws when absent rather than getting a default. The support argument is optional and becomes
 * null when its key is absent.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.data.model.SupportArguments

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class FaqQuestionFragmentArgs(val mode: Int, val support: SupportArguments.UsualSupport?): NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FaqQuestionFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal app-defined Parcelable types such
            // as the support value.
            bundle.classLoader = FaqQuestionFragmentArgs::class.java.classLoader
            val __mode: Int
            if (bundle.containsKey("mode")) {
                __mode = bundle.getInt("mode")
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }

            val __support: SupportArguments.UsualSupport?
            if (bundle.containsKey("support")) {
                // The value can be read back only if its declared class is Parcelable or
                // Serializable; the check is made on the class, not on the stored object.
                if (Parcelable::class.java.isAssignableFrom(SupportArguments.UsualSupport::class.java) ||
                        Serializable::class.java.isAssignableFrom(SupportArguments.UsualSupport::class.java)) {
                    // The nullable cast lets an explicitly stored null pass through as null
                    // instead of failing.
                    __support = bundle.get("support") as SupportArguments.UsualSupport?
                } else {
                    throw UnsupportedOperationException(SupportArguments.UsualSupport::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __support = null
            }
            return FaqQuestionFragmentArgs(__mode, __support)
        }
    }
}
