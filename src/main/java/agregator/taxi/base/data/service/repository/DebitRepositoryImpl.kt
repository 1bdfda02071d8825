/*
 * Adds and removes the driver's debit card through two authorized Retrofit APIs that are built
 * lazily. Both methods read the driver id from the first emission of the saved-user flow and
 * return a generic error when it is missing. Otherwise they call the API through
 * requestWithTokenRefresh. The payment URL returned for adding a card is adjusted before it is
 * handed back.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.common.ControlledRunner
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.AddDebitApi
import agregator.taxi.base.data.service.RemoveDebitApi
import agregator.taxi.base.data.service.model.AddDebitResult
import agregator.taxi.base.domain.GetUserSavedUseCase
import android.net.Uri
import android.net.UrlQuerySanitizer
import kotlinx.coroutines.flow.first

class DebitRepositoryImpl(
    private val getUserSavedUseCase: GetUserSavedUseCase,
) : BaseRepository(), DebitRepository {
    /**
     * Each API instance is built on first use rather than at construction, and without
     * lazy-initialization locking.
     */
    private val addDebitApi by lazy(LazyThreadSafetyMode.NONE) { authorizedRetrofitBuilder.build().create(AddDebitApi::class.java) }
    private val removeDebitApi by lazy(LazyThreadSafetyMode.NONE) { authorizedRetrofitBuilder.build().create(RemoveDebitApi::class.java) }

    private val controlledRunner = ControlledRunner<Any>()

    /**
     * A success with a blank payUrl becomes a generic error; any non-success result is passed
     * through unchanged.
     */
    suspend fun readPaymentUrl(): ResultWrapper<AddDebitResult> {
        val authData = getUserSavedUseCase(Unit).first().getOrNull()

        val driverId = authData?.driverId ?: return ResultWrapper.GenericError()


        return requestWithTokenRefresh<AddDebitResult> {
            addDebitApi.createDebitToken(driverId).data
        }.let {

            if (it is ResultWrapper.Success) {
                if (it.value.payUrl.isNotBlank()) {
                    var resultUrl = it.value.payUrl

                    val sanitizer: UrlQuerySanitizer = UrlQuerySanitizer()
                    // Without this call the sanitizer drops every query parameter that was not
                    // registered in advance, so the successUrl lookup would always come back
                    // empty.
                    sanitizer.setAllowUnregisteredParamaters(true)
                    sanitizer.parseUrl(resultUrl)

                    // Append a successUrl parameter when the payment URL has none
                    val hasSuccessUrl =
                        sanitizer.getValue("successUrl")?.isNotBlank() ?: false
                    if (!hasSuccessUrl) {
                        // Uri.Builder encodes the value and adds it after the existing query
                        // parameters, leaving them as they were.
                        resultUrl = Uri.parse(resultUrl).buildUpon()
                            .appendQueryParameter("successUrl", "https://shop.example/")
                            .build()
                            .toString()
                    }

                    ResultWrapper.Success(AddDebitResult(resultUrl))

                } else {
                    ResultWrapper.GenericError()
                }
            } else {
                it
            }
        }

    }

    /**
     * Wraps the whole API response instead of its data field, so callers receive it as an untyped
     * result.
     */
    suspend fun removeCardId(cardId: Int): ResultWrapper<*> {

        val authData = getUserSavedUseCase(Unit).first().getOrNull()

        val driverId = authData?.driverId ?: return ResultWrapper.GenericError()


        return requestWithTokenRefresh<Any> {
            removeDebitApi.removeDebitToken(driverId, cardId)
        }

    }
}
