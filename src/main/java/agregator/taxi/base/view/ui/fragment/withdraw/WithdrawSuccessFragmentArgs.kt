/*
 * Arguments of the withdraw success screen, holding one WithdrawDataRoute.Success.
 */
package agregator.taxi.base.view.ui.fragment.withdraw

import agregator.taxi.base.data.model.withdraw.WithdrawDataRoute
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WithdrawSuccessFragmentArgs(
    val data: WithdrawDataRoute.Success
) : NavArgs {

    companion object {
        /**
         * Reads the value under "data"; when it is absent, requireNotNull throws
         * IllegalArgumentException with the given message.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WithdrawSuccessFragmentArgs =
            WithdrawSuccessFragmentArgs(requireNotNull(savedStateHandle.get<WithdrawDataRoute.Success>("data")) { "Required argument \"data\" is missing" })
    }
}
