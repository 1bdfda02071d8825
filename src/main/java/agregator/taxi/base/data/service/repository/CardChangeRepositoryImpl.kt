/*
 * Renames a saved card for the signed-in driver through an authorized Retrofit API. The driver id
 * comes from the first emission of the saved-user flow. If no driver id is found, a generic error
 * is returned before any request is sent.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.CardChangeNameApi
import agregator.taxi.base.data.service.model.ChangeName
import agregator.taxi.base.domain.GetUserSavedUseCase
import kotlinx.coroutines.flow.first

class CardChangeRepositoryImpl(
    private val getUserSavedUseCase: GetUserSavedUseCase
) : BaseRepository(), CardChangeRepository {
    private val cardChangeApi by lazy(LazyThreadSafetyMode.NONE) { authorizedRetrofitBuilder.build().create(CardChangeNameApi::class.java) }


    override suspend fun changeCardName(cardId: Long, name: String?): ResultWrapper<Void?> {

        val authData = getUserSavedUseCase(Unit).first().getOrNull()

        val driverId = authData?.driverId ?: return ResultWrapper.GenericError()


        // Runs through the base class's token-refresh wrapper; only the response's data field is
        // returned as the result.
        return requestWithTokenRefresh<Void?> {
            // A null name is sent as an empty string, so the request body always carries a name
            // value.
            cardChangeApi.changeCardName(driverId, cardId, ChangeName(name ?: "")).data
        }
    }


}
