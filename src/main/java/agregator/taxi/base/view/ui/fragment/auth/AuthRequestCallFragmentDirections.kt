/*
 * Describes the navigation action from the call-request auth screen to the SMS-code screen. When
 * the NavController asks for arguments, it packs the auth input and an auto-approve flag into a
 * Bundle. The only factory always passes false for the flag.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.R
import agregator.taxi.base.data.model.AuthInputParams
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class AuthRequestCallFragmentDirections private constructor() {
  data class ActionRequestCallToSmsCode(
    val inputParams: AuthInputParams,
    val isAutoApprove: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() = R.id.actionRequestCallToSmsCode

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isAutoApprove", this.isAutoApprove)
      // Parcelable is checked before Serializable, so a type that implements both is stored with
      // putParcelable. A type that implements neither throws when arguments is read, not when the
      // action is constructed.
      if (Parcelable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
        result.putParcelable("inputParams", this.inputParams as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AuthInputParams::class.java)) {
        result.putSerializable("inputParams", this.inputParams as Serializable)
      } else {
        throw UnsupportedOperationException(AuthInputParams::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    public fun actionToSmsCodeManual(inputParams: AuthInputParams): NavDirections =
        ActionRequestCallToSmsCode(inputParams, false)
  }
}
