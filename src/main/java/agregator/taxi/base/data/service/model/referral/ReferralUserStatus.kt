package agregator.taxi.base.data.service.model.referral

/**
 * Simplified form of the raw code, built by ReferralUser.status. UNKNOWN also covers a missing
 * code.
 */
enum class ReferralUserStatus {
    DECLINED,  // Отклонено
    PENDING,   // Ожидает решения
    ACCEPTED,  // Имеет партнерский счет
    UNKNOWN    // Неизвестно
}
