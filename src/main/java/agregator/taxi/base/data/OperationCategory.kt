/*
 * Defines an enum with four fixed values: BONUS, TRANSACTION, REFERRAL and OTHER.
 */
package agregator.taxi.base.data

enum class OperationCategory { BONUS, TRANSACTION, REFERRAL, OTHER }
