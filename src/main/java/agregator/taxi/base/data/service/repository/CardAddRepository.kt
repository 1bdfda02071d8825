/*
 * Declares the card-adding operations: listing SBP banks and card types, and adding a card.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.CardTypeDto
import agregator.taxi.base.data.service.model.SbpBank

interface CardAddRepository {
    suspend fun getSbpBanks(): ResultWrapper<List<SbpBank>>
    suspend fun getCardTypes(): ResultWrapper<List<CardTypeDto>>
    /**
     * bankId defaults to null and isDefault defaults to false.
     */
    suspend fun addCard(
        cardType: Int,
        number: String?,
        holder: String?,
        bankId: Int? = null,
        isDefault: Boolean = false,
    ): ResultWrapper<Void?>
}
