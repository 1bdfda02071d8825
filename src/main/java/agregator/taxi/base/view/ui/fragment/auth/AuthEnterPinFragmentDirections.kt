/*
 * Builds the navigation requests that the enter-PIN screen hands to navigation. Each companion
 * factory wraps its values in an action object. That object's actionId names the graph action, and
 * its arguments getter packs the values into a Bundle under keys matching the parameter names. The
 * phone-check action carries one optional string. The email and call recovery actions carry the
 * same three objects and differ only in their action id. Action objects compare by value, so two
 * requests with equal arguments are equal and hash alike.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.R
import agregator.taxi.base.data.model.AuthInputParams
import agregator.taxi.base.data.service.model.AuthTokenResponse
import agregator.taxi.base.data.service.model.PinRecoverResponse
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class AuthEnterPinFragmentDirections private constructor() {
  // The enter-PIN screen navigates through these factories.
  public companion object {
    /**
     * outerPhone defaults to null, so callers may omit it. The destination then finds the key
     * present with a null value, not a missing key.
     */
    public fun actionAuthEnterPinToPhoneCheck(outerPhone: String? = null): NavDirections =
        ActionAuthEnterPinToPhoneCheck(outerPhone)

    /**
     * Both recovery factories take the token response, the original auth input and the recovery
     * response, all non-null, and store them as given.
     */
    public fun actionAuthEnterPinToAuthRecoverByEmail(input: AuthTokenResponse, authInput: AuthInputParams, recoverResponse: PinRecoverResponse): NavDirections =
        ActionAuthEnterPinToAuthRecoverByEmail(input, authInput, recoverResponse)

    public fun actionAuthEnterPinToRecoverByCall(input: AuthTokenResponse, authInput: AuthInputParams, recoverResponse: PinRecoverResponse): NavDirections =
        ActionAuthEnterPinToRecoverByCall(input, authInput, recoverResponse)
  }

  public class ActionAuthEnterPinToPhoneCheck(
    public val outerPhone: String? = null,
  ) : NavDirections {
    /**
     * Resource id of the graph action; the navigation controller resolves it from the current
     * destination when this request is used.
     */
    public override val actionId: Int = R.id.action_auth_enter_pin_to_phone_check

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changing one returned Bundle does not affect
        // later reads.
        val result = Bundle()
        result.putString("outerPhone", this.outerPhone)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionAuthEnterPinToPhoneCheck

      if (outerPhone != other.outerPhone) return false

      return true
    }

    public override fun hashCode(): Int {
      // A null phone hashes to 0, which is consistent with equals treating two null phones as
      // equal.
      var result = outerPhone?.hashCode() ?: 0
      return result
    }

    public override fun toString(): String = buildString {
        append("ActionAuthEnterPinToPhoneCheck(")
        append("outerPhone=")
        append(outerPhone)
        append(")")
      }
  }

  public class ActionAuthEnterPinToAuthRecoverByEmail(
    public val input: AuthTokenResponse,
    public val authInput: AuthInputParams,
    public val recoverResponse: PinRecoverResponse,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_auth_enter_pin_to_auth_emailRecoverFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared parameter class, not the runtime object, so the branch
        // taken is fixed per type. The cast then always succeeds because the value is an instance
        // of that declared type. Parcelable wins when a class implements both.
        if (Parcelable::class.java.isAssignableFrom(AuthTokenResponse::class.java)) {
          result.putParcelable("input", this.input as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthTokenResponse::class.java)) {
          result.putSerializable("input", this.input as Serializable)
        } else {
          // Thrown only when arguments is read, not when the action is constructed.
          throw UnsupportedOperationException(AuthTokenResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
          result.putParcelable("authInput", this.authInput as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
          result.putSerializable("authInput", this.authInput as Serializable)
        } else {
          throw UnsupportedOperationException(AuthInputParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(PinRecoverResponse::class.java)) {
          result.putParcelable("recoverResponse", this.recoverResponse as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PinRecoverResponse::class.java)) {
          result.putSerializable("recoverResponse", this.recoverResponse as Serializable)
        } else {
          throw UnsupportedOperationException(PinRecoverResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Comparing exact classes means an instance never equals an object of another class, even
      // one holding the same three values.
      if (other == null || this::class != other::class) return false

      other as ActionAuthEnterPinToAuthRecoverByEmail

      if (input != other.input) return false
      if (authInput != other.authInput) return false
      if (recoverResponse != other.recoverResponse) return false

      return true
    }

    public override fun hashCode(): Int {
      // The result equals 961*input + 31*authInput + recoverResponse, wrapping on Int overflow.
      // For example, field hashes 1, 2 and 3 give 961 + 62 + 3 = 1026.
      var result = input.hashCode()
      result = 31 * result + authInput.hashCode()
      result = 31 * result + recoverResponse.hashCode()
      return result
    }

    /**
     * Each argument is printed with its own toString, so the text shows whatever those objects
     * expose.
     */
    public override fun toString(): String = buildString {
        append("ActionAuthEnterPinToAuthRecoverByEmail(")
        append("input=")
        append(input)
        append(", ")
        append("authInput=")
        append(authInput)
        append(", ")
        append("recoverResponse=")
        append(recoverResponse)
        append(")")
      }
  }

  /**
   * Same arguments and Bundle keys as the email recovery action, with only the action id
   * different. Because equals compares classes, the two are never equal to each other.
   */
  public class ActionAuthEnterPinToRecoverByCall(
    public val input: AuthTokenResponse,
    public val authInput: AuthInputParams,
    public val recoverResponse: PinRecoverResponse,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_auth_enter_pin_to_auth_recoverByCall

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same per-type choice as the email action; the destination must read these three keys
        // with matching names.
        if (Parcelable::class.java.isAssignableFrom(AuthTokenResponse::class.java)) {
          result.putParcelable("input", this.input as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthTokenResponse::class.java)) {
          result.putSerializable("input", this.input as Serializable)
        } else {
          throw UnsupportedOperationException(AuthTokenResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
          result.putParcelable("authInput", this.authInput as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
          result.putSerializable("authInput", this.authInput as Serializable)
        } else {
          throw UnsupportedOperationException(AuthInputParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(PinRecoverResponse::class.java)) {
          result.putParcelable("recoverResponse", this.recoverResponse as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PinRecoverResponse::class.java)) {
          result.putSerializable("recoverResponse", this.recoverResponse as Serializable)
        } else {
          throw UnsupportedOperationException(PinRecoverResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionAuthEnterPinToRecoverByCall

      if (input != other.input) return false
      if (authInput != other.authInput) return false
      if (recoverResponse != other.recoverResponse) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = input.hashCode()
      result = 31 * result + authInput.hashCode()
      result = 31 * result + recoverResponse.hashCode()
      return result
    }

    public override fun toString(): String = buildString {
        append("ActionAuthEnterPinToRecoverByCall(")
        append("input=")
        append(input)
        append(", ")
        append("authInput=")
        append(authInput)
        append(", ")
        append("recoverResponse=")
        append(recoverResponse)
        append(")")
      }
  }
}
