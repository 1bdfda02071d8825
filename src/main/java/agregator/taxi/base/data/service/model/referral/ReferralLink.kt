package agregator.taxi.base.data.service.model.referral

import com.google.gson.annotations.SerializedName

/**
 * Ссылка на пользователя для рефки (линк)
 */
data class ReferralLink(

    // Ссылка на пользователя для рефки (линк)
    @SerializedName("link")
    var link: String? = null

)
