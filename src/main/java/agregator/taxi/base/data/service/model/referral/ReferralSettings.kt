package agregator.taxi.base.data.service.model.referral

import com.google.gson.annotations.SerializedName

/**
 * Настройки партнерской программы у заказчика;
 * null - если партнерская программа выключена.
 * Текстовое значение вознаграждения , например "100руб" или "10%"
 */
data class ReferralSettings (

    @SerializedName("enabled")
    val _enabled: Int? = null,

    @SerializedName("award_text")
    val awardText: String? = null


) {
    companion object

    /**
     * Only exactly 1 counts as enabled. Null, 0 or any other number gives false.
     */
    val isEnabled: Boolean get() = _enabled == 1
}
