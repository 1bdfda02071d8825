/*
 * Loads the cards from ProfileRepository when created and again on refresh, and publishes them
 * together with a ContentState. load moves state to LOADING, then to CONTENT, EMPTY or ERROR. On
 * success it converts each card to a CardUiModel and regroups them into sections, each led by a
 * header, before posting the list to cards.
 */
package agregator.taxi.base.viewmodel.card

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.data.model.CardUiModel
import agregator.taxi.base.data.model.ContentState
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.repository.ProfileRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CardsViewModel(
    private val profileRepository: ProfileRepository,
    private val analytics: Analytics
) : ViewModel() {

    val state = MutableLiveData(ContentState.LOADING)
    val cards = MutableLiveData<List<CardUiModel>>()

    init {
        viewModelScope.launch {
            load()
        }
    }

    fun refresh() {
        // Ignored while a load is running, including the first one started from init, because
        // state begins as LOADING.
        if (state.value != ContentState.LOADING) {
            viewModelScope.launch {
                load()
            }
        }
    }

    private suspend fun load() {
        state.value = ContentState.LOADING
        val result = profileRepository.getCards()
        if (result is ResultWrapper.Success) {
            val allCards = result.value.map(agregator.taxi.base.data.service.model.Card::toCardModel)
            if (allCards.isNotEmpty()) {
                // Cards are grouped by type (other, 1, 4), each non-empty group preceded by its header
                val resultList = mutableListOf<CardUiModel>()
                // Example: types 1, 3, 4, 1 give Header(2), the type-3 card, Header(1), both
                // type-1 cards, Header(4), the type-4 card; cards inside a group keep the
                // repository's order.
                if (allCards.any { it.type != 1 && it.type != 4 }) {
                    resultList += CardUiModel.Header(2)
                    resultList += allCards.filter { it.type != 1 && it.type != 4 }
                }
                if (allCards.any { it.type == 1 }) {
                    resultList += CardUiModel.Header(1)
                    resultList += allCards.filter { it.type == 1 }
                }
                if (allCards.any { it.type == 4 }) {
                    resultList += CardUiModel.Header(4)
                    resultList += allCards.filter { it.type == 4 }
                }
                cards.value = resultList.toList()
            } else {
                // Reached only with an empty list, so cards becomes empty and state becomes EMPTY.
                cards.value = allCards
            }
            state.value = if (allCards.isEmpty()) ContentState.EMPTY else ContentState.CONTENT
        } else {
            // On failure cards keeps its previous value; only state changes.
            state.value = ContentState.ERROR
        }
    }

}
