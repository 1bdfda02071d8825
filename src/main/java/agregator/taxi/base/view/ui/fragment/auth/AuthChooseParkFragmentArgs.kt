/*
 * Builds the typed arguments for the park-choosing screen from either a Bundle or a
 * SavedStateHandle, applying the same rules to both. isStartDestination is optional and defaults
 * to false. The userDriverData and phone keys must be present, though their stored values may
 * still be null. A missing required key raises IllegalArgumentException.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.data.service.model.UserDriverData

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import kotlin.jvm.JvmStatic

data class AuthChooseParkFragmentArgs(
    val userDriverData: UserDriverData?,
    val phone: String?,
    val isStartDestination: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthChooseParkFragmentArgs {
            // Uses this class's loader so that app-defined Parcelable values inside the bundle can
            // be unmarshalled.
            bundle.classLoader = AuthChooseParkFragmentArgs::class.java.classLoader

            // An absent key yields false, so a caller that omits it is treated as not being at the
            // start destination.
            val isStartDestination =
                    if (bundle.containsKey("isStartDestination")) {
                        bundle.getBoolean("isStartDestination")
                    } else {
                        false
                    }
            // Only the presence of the key is enforced here, so a key mapped to null produces a
            // null userDriverData.
            val userDriverData = if (!bundle.containsKey("userDriverData")) {
                throw IllegalArgumentException("Required argument \"userDriverData\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(UserDriverData::class.java) || Serializable::class.java.isAssignableFrom(UserDriverData::class.java)) {
                bundle.get("userDriverData") as UserDriverData?
            } else {
                throw UnsupportedOperationException(UserDriverData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            val phone = if (!bundle.containsKey("phone")) {
                throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            } else {
                // Returns null if the key was stored with a null value, and that null is passed on
                // unchecked.
                bundle.getString("phone")
            }

            return AuthChooseParkFragmentArgs(userDriverData, phone, isStartDestination)
        }

        // The view models read these arguments from their SavedStateHandle.
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthChooseParkFragmentArgs {

            val isStartDestination =
                    if (savedStateHandle.contains("isStartDestination")) {
                        // Unlike the Bundle path, a present key holding null is rejected here
                        // rather than read as false.
                        savedStateHandle.get<Boolean>("isStartDestination") ?: throw IllegalArgumentException("Argument \"isStartDestination\" of type boolean does not support null values")
                    } else {
                        false
                    }
            val userDriverData = if (!savedStateHandle.contains("userDriverData")) {
                throw IllegalArgumentException("Required argument \"userDriverData\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(UserDriverData::class.java) || Serializable::class.java.isAssignableFrom(UserDriverData::class.java)) {
                savedStateHandle.get<UserDriverData>("userDriverData")
            } else {
                throw UnsupportedOperationException(UserDriverData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            val phone = if (!savedStateHandle.contains("phone")) {
                throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            } else {
                // As in the Bundle path, a present key with a null value yields a null phone.
                savedStateHandle.get<String>("phone")
            }

            return AuthChooseParkFragmentArgs(userDriverData, phone, isStartDestination)
        }
    }
}
