package agregator.taxi.base.data.service.model.referral

enum class AwardConditions {

    ORDERS_COUNT, // За количество поездок
    ORDERS_SUM,   // За сумму заказов
    UNKNOWN;      // Неизвестно


    companion object {
        /**
         * JSON strings for the two known conditions. UNKNOWN has no string of its own.
         */
        private const val VALUE_COUNT = "orders_count"
        private const val VALUE_SUM   = "orders_sum"
    }
}
