/*
 * Declares the market-form requests: posting the specify form, sending or resolving a market form,
 * loading cities and aggregators by phone, and submitting and updating form steps. Several members
 * are default aliases that only forward to an abstract member, so implementations need to supply
 * only the abstract ones.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.BaseAggregator
import agregator.taxi.base.data.service.model.MarketFormResponse
import agregator.taxi.base.data.service.model.MarketTaxiExtended
import agregator.taxi.base.data.service.model.SpecifyFormRequestBody
import agregator.taxi.base.data.service.model.form.FormStep1Payload
import agregator.taxi.base.data.service.model.form.FormStep1Response
import agregator.taxi.base.data.service.model.form.FormStepUpdatePayload

// Where callers use two names for the same request, one delegates to the other.
interface SpecifyFormRequestRepository {

    suspend fun postSpecifyForm(body: SpecifyFormRequestBody): ResultWrapper<MarketFormResponse>

    suspend fun sendSpecifyForm(body: SpecifyFormRequestBody): ResultWrapper<MarketFormResponse> = postSpecifyForm(body)

    /**
     * This overload reports only success or failure, unlike the one-argument sendMarketForm, which
     * returns the matching taxis.
     */
    suspend fun sendMarketForm(
        baseUrl: String,
        taxisId: Long,
        marketFormResponse: MarketFormResponse,
        positionInList: Int,
        positionByRate: Int,
    ): ResultWrapper<Unit>

    /**
     * Same name as the five-argument overload but a different request: it forwards to
     * getMarketTaxis and returns a taxi list.
     */
    suspend fun sendMarketForm(marketForm: MarketFormResponse): ResultWrapper<List<MarketTaxiExtended>> = getMarketTaxis(marketForm)

    suspend fun getMarketTaxis(marketForm: MarketFormResponse): ResultWrapper<List<MarketTaxiExtended>>

    suspend fun getCities(phone: String): ResultWrapper<List<String>>

    /**
     * Forwards to getAggregators, not getSelectableAggregators.
     */
    suspend fun fetchAggregators(phone: String): ResultWrapper<List<BaseAggregator>> = getAggregators(phone)

    suspend fun getAggregators(phone: String): ResultWrapper<List<BaseAggregator>>

    // The request types (market/request/types).
    suspend fun getSelectableAggregators(phone: String): ResultWrapper<List<BaseAggregator>>

    // Этап 1 формы
    suspend fun submitStep1(payload: FormStep1Payload): ResultWrapper<FormStep1Response>

    // Обновление шага формы
    suspend fun updateFormStep(phone: String, userId: Int, payload: FormStepUpdatePayload): ResultWrapper<Unit>
}
