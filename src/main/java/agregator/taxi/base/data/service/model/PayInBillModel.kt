/*
 * Plain pay-in bill with no JSON keys, adding aggregatorTitle to PayInBill's fields.
 */
package agregator.taxi.base.data.service.model

data class PayInBillModel(
    val status: Int?,
    val payUrl: String?,
    val sum: Double?,
    val commission: Double?,
    val taxiAggregatorId: Long,
    val aggregatorTitle: String
)
