/*
 * Describes the navigation action from the payment-request screen to the SMS-code screen. It
 * carries the auth input and an auto-approve flag that defaults to true here, where the call path
 * passes false. A new arguments Bundle is built on every read.
 */
package agregator.taxi.base.view.ui.fragment.auth

import agregator.taxi.base.R
import agregator.taxi.base.data.model.AuthInputParams
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class AuthRequestPaymentFragmentDirections private constructor() {
  data class ActionRequestPaymentToSmsCode(
    val inputParams: AuthInputParams,
    val isAutoApprove: Boolean = true
  ) : NavDirections {

    override val actionId: Int get() = R.id.actionRequestPaymentToSmsCode

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isAutoApprove", this.isAutoApprove)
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
    /**
     * The flag is left out, so this factory always produces isAutoApprove true.
     */
    public fun actionToSmsCode(inputParams: AuthInputParams): NavDirections =
        ActionRequestPaymentToSmsCode(inputParams)
  }
}
