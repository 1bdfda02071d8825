/*
 * Reads the required "support" argument into a typed holder, either from a Bundle or from a
 * SavedStateHandle. fromSavedStateHandle copies every entry into a new Bundle and hands it to
 * fromBundle, so both paths run the same checks. The checks throw when the key is missing, when
 * its value is null, or when UsualSupport is neither Parcelable nor Serializable.
 */
package agregator.taxi.base.view.ui.fragment

import agregator.taxi.base.data.model.SupportArguments.UsualSupport

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class SupportFragmentArgs(
    val support: UsualSupport) : NavArgs {

    companion object {

        /**

         * The handle's entries are copied into a Bundle and read as fromBundle reads them.

         */

        @JvmStatic

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SupportFragmentArgs =

            fromBundle(Bundle().apply {

                // Each key is wrapped by bundleOf and merged in turn, so a key stored with a null
                // value still reaches fromBundle as a null entry.
                savedStateHandle.keys().forEach { key -> putAll(bundleOf(key to savedStateHandle.get<Any?>(key))) }

            })

        @JvmStatic
        fun fromBundle(bundle: Bundle): SupportFragmentArgs {
            // The loader is set before the value is read so the stored UsualSupport class can be
            // resolved.
            bundle.setClassLoader(SupportFragmentArgs::class.java.classLoader)
            val __support : UsualSupport?
            if (bundle.containsKey("support")) {
                // This tests the declared class, not the stored value, so an unsupported type
                // fails even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(UsualSupport::class.java) ||
                        Serializable::class.java.isAssignableFrom(UsualSupport::class.java)) {
                    __support = bundle.get("support") as UsualSupport?
                } else {
                    throw UnsupportedOperationException(UsualSupport::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Because a null value throws here, a constructed SupportFragmentArgs always holds
                // a non-null support.
                if (__support == null) {
                    throw IllegalArgumentException("Argument \"support\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                // There is no fallback value, so a Bundle without "support" can never produce
                // args.
                throw IllegalArgumentException("Required argument \"support\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return SupportFragmentArgs(__support)
        }
    }
}
