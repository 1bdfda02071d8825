package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.BaseAggregator
import agregator.taxi.base.data.service.model.MarketFormResponse
import agregator.taxi.base.data.service.model.MarketTaxiExtended
import agregator.taxi.base.data.service.model.SpecifyFormRequestBody
import agregator.taxi.base.data.service.model.form.FormStep1Payload
import agregator.taxi.base.data.service.model.form.FormStep1Response
import agregator.taxi.base.data.service.model.form.FormStepUpdatePayload

interface SpecifyFormRequestRepository {

    /**
     * Takes the whole form response along with the from and to positions. Success carries only
     * Unit.
     */
    suspend fun saveFormPositions(token: String, userId: Long, formResponse: MarketFormResponse ,positionFrom: Int, positionTo: Int):  ResultWrapper<Unit>
    suspend fun sendSpecifyForm(body: SpecifyFormRequestBody): ResultWrapper<MarketFormResponse>
    suspend fun getAggregators(phone: String): ResultWrapper<List<BaseAggregator>>
    /**
     * Takes the same phone argument as getAggregators.
     */
    suspend fun getAggregatorsByCountry(phone: String): ResultWrapper<List<BaseAggregator>>
    suspend fun getMarketTaxis(marketForm: MarketFormResponse): ResultWrapper<List<MarketTaxiExtended>>
    /**
     * Takes the init data as one unparsed string and returns the phone numbers found for the form.
     */
    suspend fun getFormPhones(initDataRaw: String): ResultWrapper<List<String>>

    // Обновление шага формы
    suspend fun updateFormStep(formId: String, step: Int, body: FormStepUpdatePayload): ResultWrapper<Unit>

    // Этап 1 формы
    suspend fun sendFormStep1(payload: FormStep1Payload): ResultWrapper<FormStep1Response>
}
