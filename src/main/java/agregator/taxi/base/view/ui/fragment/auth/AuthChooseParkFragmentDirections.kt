/*
 * Builds the NavDirections for the three navigation actions that leave the park-choice screen.
 * Callers use only the companion factory functions. Each returns a private data class that holds
 * one argument and exposes the action's id. Every read of its arguments getter packs that argument
 * into a new Bundle under a fixed key. AuthInputParams is stored as a Parcelable or a
 * Serializable, decided by a runtime check on its class.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.R
import agregator.taxi.base.data.model.AuthInputParams

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class AuthChooseParkFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with equal input compare equal.
   */
  private data class ActionAuthChooseParkToAuthSelectChannel(
    val input: AuthInputParams
  ) : NavDirections {
    override val actionId: Int get() = R.id.actionAuthChooseParkToAuthSelectChannel

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The check inspects the AuthInputParams class, not the instance, so one branch is fixed for
      // all calls. Parcelable is tested first, so a class implementing both is stored as
      // Parcelable.
      if (Parcelable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
        result.putParcelable("input", this.input as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
        result.putSerializable("input", this.input as Serializable)
      } else {
        // Reached only when the class implements neither interface, and then thrown on every read
        // of arguments.
        throw UnsupportedOperationException(AuthInputParams::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionChooseParkToPhoneCheck(
    val outerPhone: String? = null
  ) : NavDirections {
    override val actionId: Int get() = R.id.actionChooseParkToPhoneCheck

    override val arguments: Bundle get() {
      val result = Bundle()
      // A null outerPhone is still put, so the "outerPhone" key is present with a null value.
      result.putString("outerPhone", this.outerPhone)
      return result
    }
  }

  private data class ActionChooseParkToRequestPayment(
    val input: AuthInputParams
  ) : NavDirections {
    override val actionId: Int get() = R.id.actionChooseParkToRequestPayment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // Same packing and "input" key as the select-channel action.
      if (Parcelable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
        result.putParcelable("input", this.input as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
        result.putSerializable("input", this.input as Serializable)
      } else {
        throw UnsupportedOperationException(AuthInputParams::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionToAuthSelectChannel(input: AuthInputParams): NavDirections =
        ActionAuthChooseParkToAuthSelectChannel(input)

    /**
     * outerPhone defaults to null, so callers may omit the phone.
     */
    fun actionChooseParkToPhoneCheck(outerPhone: String? = null): NavDirections =
        ActionChooseParkToPhoneCheck(outerPhone)

    fun actionToRequestPayment(input: AuthInputParams): NavDirections =
        ActionChooseParkToRequestPayment(input)
  }
}
