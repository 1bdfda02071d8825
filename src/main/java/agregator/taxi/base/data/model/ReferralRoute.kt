/*
 * Gives the referral outcome as either a link to share or an error.
 */
package agregator.taxi.base.data.model

sealed class ReferralRoute {

    data class Share(val link: String) : ReferralRoute()

    object Error : ReferralRoute()
}
