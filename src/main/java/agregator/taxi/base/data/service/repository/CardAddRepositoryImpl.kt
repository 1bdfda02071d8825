/*
 * Adds payment cards and lists SBP banks and card types through CardAddApi, a lazily built
 * authorized Retrofit service. The two list calls pass straight through requestWithTokenRefresh.
 * addCard first reads the saved user to get its driverId, then posts a CardBody, all inside a
 * shared ControlledRunner.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.common.ControlledRunner
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.CardAddApi
import agregator.taxi.base.data.service.model.CardBody
import agregator.taxi.base.data.service.model.CardTypeDto
import agregator.taxi.base.data.service.model.SbpBank
import agregator.taxi.base.domain.GetUserSavedUseCase
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.firstOrNull

class CardAddRepositoryImpl(
    private val getUserSavedUseCase: GetUserSavedUseCase
) : BaseRepository(), CardAddRepository {

    private val cardsAddApi by lazy(LazyThreadSafetyMode.NONE) {
        authorizedRetrofitBuilder
            .build()
            .create(CardAddApi::class.java)
    }

    override suspend fun getSbpBanks(): ResultWrapper<List<SbpBank>> {
        return requestWithTokenRefresh {
            cardsAddApi.getSbpBanks().data
        }
    }

    override suspend fun getCardTypes(): ResultWrapper<List<CardTypeDto>> {
        return requestWithTokenRefresh {
            cardsAddApi.getCardTypes().data
        }
    }

    /**
     * There is one runner per instance, so every addCard call on this repository goes through the
     * same cancelPreviousThenRun.
     */
    private val controlledRunner = ControlledRunner<ResultWrapper<Void?>>()

    override suspend fun addCard(
        cardType: Int,
        number: String?,
        holder: String?,
        bankId: Int?,
        isDefault: Boolean,
    ): ResultWrapper<Void?> = controlledRunner.cancelPreviousThenRun {
        val userEntity = getUserSavedUseCase(Unit).firstOrNull()?.getOrNull()
        // If there is no saved user or no driverId, the call ends with GenericError before any
        // request is sent.
        val driverId = userEntity?.driverId ?: run {
            return@cancelPreviousThenRun ResultWrapper.GenericError()
        }
        requestWithTokenRefresh {
            // A null number is sent as an empty string. active is 1 only when isDefault is true
            // and null otherwise.
            cardsAddApi.addCard(
                driverId = driverId.toLong(),
                body = CardBody(
                    type = cardType,
                    number = number ?: "",
                    name = holder,
                    active = if (isDefault) 1 else null,
                    numberSbpBank = bankId,
                )
            ).data
        }
    }
}
