package agregator.taxi.base.data.service.model.referral

enum class ReferralPeriod {

    DAY,     // Расчетный период всегда день
    WEEK,    // расчетный период всегда неделя
    MONTH,   // расчетный период всегда месяц
    UNKNOWN; // Неизвестно


    companion object {

        /**
         * Single-letter codes for each period, compared as written. UNKNOWN has no code of its
         * own.
         */
        private const val VALUE_DAY   = "D"
        private const val VALUE_WEEK  = "W"
        private const val VALUE_MONTH = "M"
    }
}
