/*
 * Declares a suspend call that renames a card by its id.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.model.ResultWrapper

interface CardChangeRepository {
    suspend fun changeCardName(
        cardId: Long,
        name: String?
    ): ResultWrapper<Void?>
}
