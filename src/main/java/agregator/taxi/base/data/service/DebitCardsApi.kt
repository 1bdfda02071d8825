/*
 * Declares an internal interface that has no members.
 */
package agregator.taxi.base.data.service

internal interface DebitCardsApi
