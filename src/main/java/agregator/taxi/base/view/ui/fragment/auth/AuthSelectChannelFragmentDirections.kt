/*
 * Builds the two navigation actions that leave the channel selection screen: one goes to the call
 * request and one to the Telegram request. Each carries the same optional input parameters. The
 * companion factories return the actions typed as NavDirections. The argument Bundle is built
 * fresh each time arguments is read.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.R
import agregator.taxi.base.data.model.AuthInputParams
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class AuthSelectChannelFragmentDirections private constructor() {
  data class ActionAuthSelectChannelToAuthRequestCall(
    public val inputParams: AuthInputParams?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_auth_select_channel_to_auth_request_call

    @Suppress("UNCHECKED_CAST", "CheckResult")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried first, so a type that implements both interfaces is stored with
        // putParcelable. Because the check tests the declared class, a null inputParams is still
        // written under the key as null.
        if (Parcelable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
          result.putParcelable("inputParams", this.inputParams as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
          result.putSerializable("inputParams", this.inputParams as Serializable?)
        } else {
          // Reached only if AuthInputParams implements neither interface, in which case reading
          // arguments always throws.
          throw UnsupportedOperationException(AuthInputParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionAuthSelectChannelToAuthRequestTelegram(
    public val inputParams: AuthInputParams?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_auth_select_channel_to_auth_request_telegram

    @Suppress("UNCHECKED_CAST", "CheckResult")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
          // Uses the same encoding as the call action, so both destinations receive the value
          // under the same key and in the same form.
          result.putParcelable("inputParams", this.inputParams as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
          result.putSerializable("inputParams", this.inputParams as Serializable?)
        } else {
          throw UnsupportedOperationException(AuthInputParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionAuthSelectChannelToAuthRequestCall(inputParams: AuthInputParams?):
        NavDirections = ActionAuthSelectChannelToAuthRequestCall(inputParams)

    public fun actionAuthSelectChannelToAuthRequestTelegram(inputParams: AuthInputParams?):
        NavDirections = ActionAuthSelectChannelToAuthRequestTelegram(inputParams)
  }
}
