/*
 * Amounts for one withdrawal plus an ErrorType; only the payment-system commission may be null.
 */
package agregator.taxi.base.data.model.withdraw

data class WithdrawHelperInfo(
    val sumFromBalance: Double,
    val commission: Double,
    val sumToCard: Double,
    val retirement: Double,
    val commissionPaymentSystem: Double?,
    val errorType: ErrorType
)
