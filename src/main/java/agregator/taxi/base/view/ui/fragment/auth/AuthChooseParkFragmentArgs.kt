package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.data.service.model.UserDriverData

import android.os.Bundle
import android.os.Parcelable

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
            // Lets the bundle unmarshal UserDriverData with this app's class loader.
            bundle.classLoader = AuthChooseParkFragmentArgs::class.java.classLoader

            // Optional, defaulting to false; userDriverData and phone must be present as keys but
            // may hold null.
            val isStartDestination =
                    if (bundle.containsKey("isStartDestination")) {
                        bundle.getBoolean("isStartDestination")
                    } else {
                        false
                    }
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
                bundle.getString("phone")
            }

            return AuthChooseParkFragmentArgs(userDriverData, phone, isStartDestination)
        }
    }
}
