/*
 * Describes the one navigation action from withdraw code confirmation to withdraw success,
 * carrying the success route data. The companion factory builds the action, and the navigation
 * component reads its actionId and arguments when navigating.
 */
package agregator.taxi.base.view.ui.fragment.withdraw

import agregator.taxi.base.R
import agregator.taxi.base.data.model.withdraw.WithdrawDataRoute
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class WithdrawCodeConfirmationFragmentDirections private constructor() {
    data class ActionWithdrawCodeConfirmationToWithdrawSuccess(
        val data: WithdrawDataRoute.Success
    ) : NavDirections {
        /**
         * Resolves to the action id declared in the navigation graph resources.
         */
        override val actionId: Int
            get() = R.id.action_withdraw_code_confirmation_to_withdraw_success

        /**
         * A new Bundle is built on every read; Parcelable is checked before Serializable, so a
         * type implementing both is stored with putParcelable under the key "data".
         */
        override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(WithdrawDataRoute.Success::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(WithdrawDataRoute.Success::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(WithdrawDataRoute.Success::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    // The factory function the fragment calls was missing.
    companion object {
        /**
         * Returns the action typed as NavDirections so a caller can pass it straight to navigate.
         */
        fun actionWithdrawCodeConfirmationToWithdrawSuccess(data: WithdrawDataRoute.Success): NavDirections =
            ActionWithdrawCodeConfirmationToWithdrawSuccess(data)
    }
}
