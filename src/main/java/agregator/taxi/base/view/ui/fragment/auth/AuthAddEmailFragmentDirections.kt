/*
 * Builds the navigation action from the add-email screen to the email confirmation screen,
 * carrying a SessionInput and an AuthEmailConfirm. Callers get the action only through the
 * companion factory. The action exposes a fixed action id, and it packs both values into a new
 * Bundle under the keys "input" and "emailInput" each time its arguments are read.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.R
import agregator.taxi.base.data.model.AuthEmailConfirm
import agregator.taxi.base.data.model.SessionInput
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

public class AuthAddEmailFragmentDirections private constructor() {
  public companion object {
    public fun actionAuthAddEmailToConfirmEmail(input: SessionInput,
        emailInput: AuthEmailConfirm): NavDirections =
        ActionAuthAddEmailToConfirmEmail(input, emailInput)
  }

  private class ActionAuthAddEmailToConfirmEmail(
    public val input: SessionInput,
    public val emailInput: AuthEmailConfirm,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_auth_add_email_to_confirmEmail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The checks look at the declared classes, not the runtime objects, so the same branch
        // runs for every instance. If a type is neither Parcelable nor Serializable, reading
        // arguments throws instead of returning a Bundle.
        if (Parcelable::class.java.isAssignableFrom(SessionInput::class.java)) {
          result.putParcelable("input", this.input as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SessionInput::class.java)) {
          result.putSerializable("input", this.input as Serializable)
        } else {
          throw UnsupportedOperationException(SessionInput::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(AuthEmailConfirm::class.java)) {
          result.putParcelable("emailInput", this.emailInput as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthEmailConfirm::class.java)) {
          result.putSerializable("emailInput", this.emailInput as Serializable)
        } else {
          throw UnsupportedOperationException(AuthEmailConfirm::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      // Comparing exact classes means a subclass instance is never equal, even when its fields
      // match.
      if (other == null || other::class != this::class) {
        return false
      }
      other as ActionAuthAddEmailToConfirmEmail
      if (this.input != other.input) {
        return false
      }
      if (this.emailInput != other.emailInput) {
        return false
      }
      return true
    }

    public override fun hashCode(): Int {
      // This mixes the same two fields that equals compares, as 31 × input hash + emailInput hash;
      // for example, hashes 2 and 5 give 67.
      var result = input.hashCode()
      result = 31 * result + emailInput.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionAuthAddEmailToConfirmEmail(input=$input, emailInput=$emailInput)"
  }
}
