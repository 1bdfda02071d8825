/*
 * Holds one page of referral users that Gson reads from JSON; total and referrals may be absent
 * and stay null.
 */
package agregator.taxi.base.data.service.model

import agregator.taxi.base.data.service.model.referral.ReferralUser
import com.google.gson.annotations.SerializedName

data class PagedRequests(
    @SerializedName("page") val page: Int,
    @SerializedName("pages") val pages: Int,
    @SerializedName("total") private val total: Int?,
    @SerializedName("referrals") val referrals: List<ReferralUser>?
)
