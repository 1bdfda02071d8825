/*
 * Describes the navigation action from the add-email screen to the email confirm screen, carrying
 * one AuthEmailConfirm under the bundle key "emailInput". The outer class cannot be instantiated;
 * callers build the action through the companion factory.
 */
package agregator.taxi.base.view.ui.fragment.safety

import agregator.taxi.base.R
import agregator.taxi.base.data.model.AuthEmailConfirm
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class SafetyAddEmailFragmentDirections private constructor() {
  data class ActionSafetyAddEmailToEmailConfirm(
    public val emailInput: AuthEmailConfirm,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_safetyAddEmail_to_emailConfirm

    /**
     * A new Bundle is built on every read: the type check picks putParcelable when
     * AuthEmailConfirm implements Parcelable, otherwise putSerializable, and otherwise throws
     * UnsupportedOperationException, which happens when arguments is read, not when the action is
     * created.
     */
    public override val arguments: Bundle
        @SuppressWarnings("CheckResult")
        get() {
          val __result = Bundle()
          if (Parcelable::class.java.isAssignableFrom(AuthEmailConfirm::class.java)) {
            __result.putParcelable("emailInput", this.emailInput as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(AuthEmailConfirm::class.java)) {
            __result.putSerializable("emailInput", this.emailInput as Serializable)
          } else {
            throw UnsupportedOperationException(AuthEmailConfirm::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          return __result
        }
  }

  public companion object {
    /**
     * Returns the NavDirections interface type, so the result can be passed straight to a navigate
     * call.
     */
    public fun actionSafetyAddEmailToEmailConfirm(emailInput: AuthEmailConfirm): NavDirections =
        ActionSafetyAddEmailToEmailConfirm(emailInput)
  }
}
