/*
 * Result codes for a withdrawal sum check, with NO_ERROR as the no-problem case.
 */
package agregator.taxi.base.data.model.withdraw

enum class ErrorType {
    NO_ERROR,
    SUM_MORE_MAXIMUM_ALLOWABLE,
    SUM_MORE_MAXIMUM_ALLOWABLE_CARD_TYPE,
    SUM_LESS_MINIMUM_ALLOWABLE,
    BALANCE_LESS_THAN_RETIREMENT,
}
