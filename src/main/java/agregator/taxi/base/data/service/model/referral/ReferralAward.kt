/*
 * Lists the kinds of referral award, fixed or percentage, plus UNKNOWN. The companion holds
 * private string constants for the first two.
 */
package agregator.taxi.base.data.service.model.referral

enum class ReferralAward {

    FIX,          // Фиксированное начисление
    PERCENT,      // Процентное начисление
    UNKNOWN;      // Неизвестно


    companion object {
        private const val VALUE_FIX     = "award_fix"
        private const val VALUE_PERCENT = "award_percent"
    }
}
