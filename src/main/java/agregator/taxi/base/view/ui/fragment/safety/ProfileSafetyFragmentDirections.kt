/*
 * Builds the navigation actions that leave the profile safety screen as NavDirections objects for
 * the navigation controller. Two of the actions carry only an action id. The reset-PIN-by-email
 * action also carries a PinRecoverResponse in its argument Bundle.
 */
package agregator.taxi.base.view.ui.fragment.safety

import agregator.taxi.base.R
import agregator.taxi.base.data.service.model.PinRecoverResponse
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * The private constructor leaves the companion factory methods as the only way to use this class.
 */
class ProfileSafetyFragmentDirections private constructor() {
  public companion object {
    public fun actionProfileSafetyToResetPinByEmail(input: PinRecoverResponse): NavDirections =
        ActionProfileSafetyToResetPinByEmail(input)

    public fun actionProfileSafetyScreenToSafetyResetEmailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_safety_to_resetEmail)

    public fun actionProfileSafetyFragmentToSafetyAddEmailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_safety_to_addEmail)
  }

  public class ActionProfileSafetyToResetPinByEmail(
    public val input: PinRecoverResponse,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_profile_safety_to_resetPinByEmail

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // The argument type is checked at runtime: a Parcelable is stored with putParcelable,
        // otherwise a Serializable is stored with putSerializable, both under the key input. Any
        // other type makes reading arguments throw.
        if (Parcelable::class.java.isAssignableFrom(PinRecoverResponse::class.java)) {
          result.putParcelable("input", this.input as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PinRecoverResponse::class.java)) {
          result.putSerializable("input", this.input as Serializable)
        } else {
          throw UnsupportedOperationException(PinRecoverResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    /**
     * Equality and the hash depend only on the class and input, because actionId is the same for
     * every instance.
     */
    override public fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionProfileSafetyToResetPinByEmail

      if (input != other.input) return false

      return true
    }

    override public fun hashCode(): Int {
      var result = input.hashCode()
      return result
    }

    override public fun toString(): String =
        "ActionProfileSafetyToResetPinByEmail(input=$input)"
  }
}
