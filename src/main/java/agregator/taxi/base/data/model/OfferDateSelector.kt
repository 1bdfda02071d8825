/*
 * Names which offer date to select: issue, expiration, or neither.
 */
package agregator.taxi.base.data.model

enum class OfferDateSelector {
    DATE_OF_ISSUE,
    DATE_OF_EXPIRATION,
    NOTHING
}
