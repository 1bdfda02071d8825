/*
 * Builds the navigation actions that leave the withdraw-start screen. The companion's factories
 * return actions for code confirmation and success, each carrying a WithdrawDataRoute payload
 * under the "data" key, plus an argument-free history action. Each data action's arguments getter
 * creates a new Bundle on every read. It checks the payload class at runtime to choose
 * putParcelable or putSerializable. The receiving destinations must read the same "data" key.
 */
package agregator.taxi.base.view.ui.fragment.withdraw

import agregator.taxi.base.R
import agregator.taxi.base.data.model.withdraw.WithdrawDataRoute.CodeConfirmation
import agregator.taxi.base.data.model.withdraw.WithdrawDataRoute.Success

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import java.io.Serializable

class WithdrawStartFragmentDirections {
  // The factory functions the fragment calls were missing.
  companion object {
    fun actionWithdrawStartToWithdrawCodeConfirmation(`data`: CodeConfirmation): NavDirections =
        ActionWithdrawStartToWithdrawCodeConfirmation(data)

    fun actionWithdrawStartToWithdrawSuccess(`data`: Success): NavDirections =
        ActionWithdrawStartToWithdrawSuccess(data)

    /**
     * History carries no payload, so ActionOnlyNavDirections with just the action id is enough.
     */
    fun actionWithdrawStartToHistory(): NavDirections =
        ActionOnlyNavDirections(R.id.action_withdrawStart_to_history)
  }

  /**
   * As a data class, two actions with equal payloads compare equal and share a hash code.
   */
  data class ActionWithdrawStartToWithdrawCodeConfirmation(
    public val `data`: CodeConfirmation,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_withdrawStart_to_withdrawCodeConfirmation

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a payload class implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CodeConfirmation::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CodeConfirmation::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          // This throw happens when arguments is read during navigation, not when the action is
          // constructed.
          throw UnsupportedOperationException(CodeConfirmation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionWithdrawStartToWithdrawSuccess(
    public val `data`: Success,
  ) : NavDirections {
    /**
     * This id must match the action defined from withdrawStart in the navigation graph, or
     * navigate will reject it.
     */
    public override val actionId: Int = R.id.action_withdrawStart_to_withdrawSuccess

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Success::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Success::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          throw UnsupportedOperationException(Success::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
