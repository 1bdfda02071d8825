/*
 * Maps each integer from an observed source onto the referral view model: 0 and 1 set loading, 2
 * and 3 set loaded with invites off or on, 4 sets an app error, and 8 sets loaded without touching
 * the invite flag.
 */
package agregator.taxi.base.viewmodel

import agregator.taxi.base.common.State
import androidx.lifecycle.Observer

class ReferralStateObserver(private val referralViewModel: ReferralViewModel) : Observer<Int> {
    override fun onChanged(value: Int) {
        when (value) {
            0, 1 -> {
                referralViewModel.listState.value = State.Loading
            }
            2 -> {
                referralViewModel.listState.value = State.Loaded(false)
                referralViewModel.inviteEnabled.value = false
            }
            3 -> {
                referralViewModel.listState.value = State.Loaded(false)
                referralViewModel.inviteEnabled.value = true
            }
            4 -> referralViewModel.listState.value = State.Error(State.ErrorType.AppError, null)
            // Any other value leaves both list state and invite flag unchanged.
            8 -> referralViewModel.listState.value = State.Loaded(false)
        }
    }
}
