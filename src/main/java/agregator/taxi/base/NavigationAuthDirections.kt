/*
 * Builds the NavDirections for the authentication flow. Each companion factory wraps its arguments
 * in a data class, and that class's actionId picks the navigation action. Its arguments getter
 * packs the fields into a Bundle keyed by field name. A field is stored with putParcelable when
 * its declared class is Parcelable, otherwise with putSerializable when it is Serializable. Any
 * other type makes the getter throw UnsupportedOperationException. Whoever reads the Bundle must
 * use the same key names.
 */
package agregator.taxi.base

import agregator.taxi.base.data.model.AuthInputParams
import agregator.taxi.base.data.model.AuthRecoverInfo
import agregator.taxi.base.data.model.SessionInput
import agregator.taxi.base.data.service.model.AuthTokenResponse
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class NavigationAuthDirections private constructor() {
  companion object {
    /**
     * isAutoApprove keeps its default of false.
     */
    fun actionAuthSmsCode(inputParams: AuthInputParams): NavDirections =
        ActionGlobalAuthSmsCodeFragment(inputParams)
    // The recovery screens open the new PIN screen with the recovery data.
    fun actionRecoverLastSymbols(
      input: AuthTokenResponse,
      authInput: AuthInputParams,
      recoverInfo: AuthRecoverInfo
      ): NavDirections = ActionGlobalCreatePin(input, authInput, recoverInfo)
    /**
     * Same destination as actionRecoverLastSymbols, but it also accepts a null recoverInfo, which
     * then travels in the Bundle as null.
     */
    fun actionCreatePin(
      input: AuthTokenResponse,
      authInput: AuthInputParams,
      recoverInfo: AuthRecoverInfo?
      ): NavDirections = ActionGlobalCreatePin(input, authInput, recoverInfo)
    /**
     * Takes authInput before input, the reverse of the ActionGlobalEnterPin constructor order, and
     * swaps them when building it.
     */
    fun actionEnterPin(
      authInput: AuthInputParams,
      input: AuthTokenResponse
    ): NavDirections = ActionGlobalEnterPin(input, authInput)
  }
  data class ActionGlobalAddEmail(
    val input: SessionInput? = null
  ) : NavDirections {
    override val actionId: Int get() = 0
    /**
     * A getter, so every read builds a new Bundle from the current fields.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // The check looks only at the declared class, so the same branch runs on every call for a
      // given type.
      if (Parcelable::class.java.isAssignableFrom(SessionInput::class.java)) {
        result.putParcelable("input", this.input as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SessionInput::class.java)) {
        result.putSerializable("input", this.input as Serializable)
      } else {
        throw UnsupportedOperationException(SessionInput::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
    // A missing input hashes to zero
    override fun hashCode(): Int = input?.hashCode() ?: 0
  }
  data class ActionGlobalAuthSmsCodeFragment(
    val inputParams: AuthInputParams,
    val isAutoApprove: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_global_auth_sms_code_fragment
    override val arguments: Bundle get() {
      val result = Bundle()
      // The flag is always written, so the Bundle holds false when no value was given.
      result.putBoolean("isAutoApprove", this.isAutoApprove)
      if (Parcelable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
        result.putParcelable("inputParams", this.inputParams as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
        result.putSerializable("inputParams", this.inputParams as Serializable)
      } else {
        throw UnsupportedOperationException(AuthInputParams::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
  data class ActionGlobalCreatePin(
    val input: AuthTokenResponse,
    val authInput: AuthInputParams,
    val recoverInfo: AuthRecoverInfo?
  ) : NavDirections {
    /**
     * Both actionRecoverLastSymbols and actionCreatePin produce this class, so they lead to the
     * same action.
     */
    override val actionId: Int get() = R.id.action_global_create_pin
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(AuthTokenResponse::class.java)) {
        result.putParcelable("input", this.input as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AuthTokenResponse::class.java)) {
        result.putSerializable("input", this.input as Serializable)
      } else {
        throw UnsupportedOperationException(AuthTokenResponse::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
        result.putParcelable("authInput", this.authInput as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
        result.putSerializable("authInput", this.authInput as Serializable)
      } else {
        throw UnsupportedOperationException(AuthInputParams::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Unlike the other fields, this one has no throwing branch. A type that is neither
      // Parcelable nor Serializable leaves the key out, and a null value is stored as null.
      if (Parcelable::class.java.isAssignableFrom(AuthRecoverInfo::class.java)) {
        result.putParcelable("recoverInfo", this.recoverInfo as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(AuthRecoverInfo::class.java)) {
        result.putSerializable("recoverInfo", this.recoverInfo as Serializable?)
      }
      return result
    }
  }
  data class ActionGlobalEnterPin(
    val input: AuthTokenResponse,
    val authInput: AuthInputParams
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_global_enter_pin
    /**
     * Uses the keys input and authInput, the same names ActionGlobalCreatePin uses for these
     * types.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(AuthTokenResponse::class.java)) {
        result.putParcelable("input", this.input as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AuthTokenResponse::class.java)) {
        result.putSerializable("input", this.input as Serializable)
      } else {
        throw UnsupportedOperationException(AuthTokenResponse::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
        result.putParcelable("authInput", this.authInput as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
        result.putSerializable("authInput", this.authInput as Serializable)
      } else {
        throw UnsupportedOperationException(AuthInputParams::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
