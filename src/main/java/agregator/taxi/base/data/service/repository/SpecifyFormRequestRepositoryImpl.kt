/*
 * Sends the taxi-market sign-up form calls to one of two API proxies. For most calls the proxy is
 * picked by checking the phone with stripPhonePrefix and startsWithSeven. Each request runs inside
 * requestWithoutAuth from BaseRepository, which returns the result as a ResultWrapper.
 * getMarketTaxis gives every taxi two 1-based ranks: one by list order and one by rate.
 * sendMarketForm takes the same two ranks back through withPositions. It posts to a URL it builds
 * itself, and it always uses the api proxy.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.common.startsWithSeven
import agregator.taxi.base.common.stripPhonePrefix
import agregator.taxi.base.common.toAppUrl
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.SpecifyFormApi
import agregator.taxi.base.data.service.model.BaseAggregator
import agregator.taxi.base.data.service.model.MarketFormResponse
import agregator.taxi.base.data.service.model.MarketTaxi
import agregator.taxi.base.data.service.model.MarketTaxiExtended
import agregator.taxi.base.data.service.model.SpecifyFormRequestBody
import agregator.taxi.base.data.service.model.form.FormStep1Payload
import agregator.taxi.base.data.service.model.form.FormStep1Response
import agregator.taxi.base.data.service.model.form.FormStepUpdatePayload

import agregator.taxi.base.data.service.model.MarketFormResponse.Companion.withPositions
import android.net.Uri

class SpecifyFormRequestRepositoryImpl(
    private val defaultServerUrl: String,
) : BaseRepository(), SpecifyFormRequestRepository {

    /**
     * The proxy is built from marketRetrofit only when value is first read. This is the proxy used
     * when the phone does not start with seven.
     */
    private val api: Lazy<SpecifyFormApi> = lazy(LazyThreadSafetyMode.NONE) {
        marketRetrofit.create(SpecifyFormApi::class.java)
    }

    /**
     * Built the same way from marketKztRetrofit, and used when the stripped phone starts with
     * seven.
     */
    private val apiKzt: Lazy<SpecifyFormApi> = lazy(LazyThreadSafetyMode.NONE) {
        marketKztRetrofit.create(SpecifyFormApi::class.java)
    }

    override suspend fun postSpecifyForm(body: SpecifyFormRequestBody): ResultWrapper<MarketFormResponse> {
        return requestWithoutAuth {
            // orEmpty turns a null result from stripPhonePrefix into a String, so startsWithSeven
            // can be called on it.
            if (body.phone.stripPhonePrefix().orEmpty().startsWithSeven()) {
                apiKzt.value.requestFormVerification(body).data
            } else {
                api.value.requestFormVerification(body).data
            }
        }
    }

    override suspend fun sendMarketForm(
        baseUrl: String,
        taxisId: Long,
        marketFormResponse: MarketFormResponse,
        positionInList: Int,
        positionByRate: Int,
    ): ResultWrapper<Unit> {
        // A blank baseUrl falls back to defaultServerUrl. Otherwise the base goes through toAppUrl
        // when the phone starts with seven. This check reads marketFormResponse.phone directly,
        // without stripPhonePrefix.
        val url = if (baseUrl.isNotBlank()) {
            Uri.parse(
                if (marketFormResponse.phone.startsWithSeven()) {
                    baseUrl.toAppUrl()
                } else {
                    baseUrl
                }
            )
        } else {
            Uri.parse(defaultServerUrl)
        }

        // appendPath adds encoded segments to the base path. For example, taxisId 42 gives a URL
        // ending in /market/taxis/42/request.
        val createdUrl = url.buildUpon()
            .appendPath("market")
            .appendPath("taxis")
            .appendPath(taxisId.toString())
            .appendPath("request")
            .build()
            .toString()

        return requestWithoutAuth {
            // Because the URL is absolute, the request goes through the api proxy in every case.
            // withPositions adds the caller's two ranks to the body that is posted.
            api.value.postFormToUrl(
                createdUrl,
                marketFormResponse.withPositions(
                    positionInList = positionInList,
                    positionByRate = positionByRate
                )
            )
        }
    }

    override suspend fun getCities(phone: String): ResultWrapper<List<String>> {
        return requestWithoutAuth {
            // The server gets the stripped digits, not the raw phone string.
            val digits = phone.stripPhonePrefix().orEmpty()
            if (digits.startsWithSeven()) {
                apiKzt.value.getCities(digits).data
            } else {
                api.value.getCities(digits).data
            }
        }
    }

    override suspend fun getSelectableAggregators(phone: String): ResultWrapper<List<BaseAggregator>> {
        return requestWithoutAuth {
            // There is no orEmpty here, so startsWithSeven receives the stripPhonePrefix result
            // directly. The call itself takes no phone, and the phone only chooses the proxy.
            if (phone.stripPhonePrefix().startsWithSeven()) {
                apiKzt.value.getRequestTypes().data
            } else {
                api.value.getRequestTypes().data
            }
        }
    }

    override suspend fun submitStep1(payload: FormStep1Payload): ResultWrapper<FormStep1Response> {
        return requestWithoutAuth {
            if (payload.phone.stripPhonePrefix().orEmpty().startsWithSeven()) {
                apiKzt.value.submitFormStep1(payload).data
            } else {
                api.value.submitFormStep1(payload).data
            }
        }
    }

    override suspend fun updateFormStep(
        phone: String,
        userId: Int,
        payload: FormStepUpdatePayload
    ): ResultWrapper<Unit> {
        return requestWithoutAuth {
            // The condition is negated and the branches are swapped, so the routing matches the
            // other methods.
            if (!phone.stripPhonePrefix().orEmpty().startsWithSeven()) {
                api.value.updateFormStep(userId, payload).data
            } else {
                apiKzt.value.updateFormStep(userId, payload).data
            }
        }
    }

    override suspend fun getMarketTaxis(marketFormResponse: MarketFormResponse): ResultWrapper<List<MarketTaxiExtended>> {
        return requestWithoutAuth {
            val response = if (marketFormResponse.phone.stripPhonePrefix().orEmpty().startsWithSeven()) {
                apiKzt.value.getMarketTaxis(marketFormResponse).data
            } else {
                api.value.getMarketTaxis(marketFormResponse).data
            }
            // sortedByDescending is stable, so taxis with equal rates keep their original list
            // order inside sorted.
            val sorted = response.sortedByDescending(MarketTaxi::rate)
            // positionInList is the index plus one. positionByRate is one plus the position
            // returned by indexOf in sorted. For example, rates [3, 5, 4] give list ranks 1, 2, 3
            // and rate ranks 3, 1, 2. indexOf returns the first equal element, so entries that
            // compare equal share one rate rank.
            response.mapIndexed { index, taxi ->
                MarketTaxiExtended(
                    id = taxi.id,
                    server = taxi.server,
                    taxisId = taxi.taxisId,
                    title = taxi.title,
                    rate = taxi.rate,
                    aggregatorCodes = taxi.aggregatorCodes,
                    positionInList = index + 1,
                    positionByRate = sorted.indexOf(taxi) + 1
                )
            }
        }
    }

    override suspend fun getAggregators(phone: String): ResultWrapper<List<BaseAggregator>> {
        return requestWithoutAuth {
            // Same routing as getSelectableAggregators, with no orEmpty on the stripped phone.
            if (phone.stripPhonePrefix().startsWithSeven()) {
                apiKzt.value.getAggregators().data
            } else {
                api.value.getAggregators().data
            }
        }
    }
}
