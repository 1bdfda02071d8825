/*
 * Tracks referral program status: loading, loaded with an enabled flag, or error.
 */
package agregator.taxi.base.data.model

sealed class ReferralState {

    object Loading : ReferralState()

    data class Loaded(val isReferrerProgramEnabled: Boolean) : ReferralState()

    object Error : ReferralState()
}
