/*
 * Lists the operation filter choices: all, withdrawals or referrals.
 */
package agregator.taxi.base.data.model

enum class OperationsFilter {
    ALL,
    WITHDRAWS,
    REFERRALS
}
