/*
 * Runs the driver's withdrawal and pay-in operations against a set of authorized Retrofit APIs and
 * returns each result as a ResultWrapper. Every request is wrapped in requestWithTokenRefresh.
 * Most operations first read the saved user from getUserSavedUseCase to get a driverId or taxisId,
 * and they return GenericError when that id is missing. Several calls go through ControlledRunner
 * instances, each using either cancelPreviousThenRun or joinPreviousOrRun. getCardsAndBalances
 * refreshes the shared pushState field, and getWithdrawTransaction later reads it to decide on
 * push, so the order of those two calls changes the request sent.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.common.ControlledRunner
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.model.mapError
import agregator.taxi.base.data.service.AggregatorApi
import agregator.taxi.base.data.service.BalanceApi
import agregator.taxi.base.data.service.CardsApi
import agregator.taxi.base.data.service.GroupAggregatorApi
import agregator.taxi.base.data.service.PayInApi
import agregator.taxi.base.data.service.SaveTransactionApi
import agregator.taxi.base.data.service.TransactionApi
import agregator.taxi.base.data.service.UserProfileApi
import agregator.taxi.base.data.service.model.AggregatorCommissionInfo
import agregator.taxi.base.data.service.model.Balance
import agregator.taxi.base.data.service.model.BalanceCommissionInfo
import agregator.taxi.base.data.service.model.Card
import agregator.taxi.base.data.service.model.DriverConfig
import agregator.taxi.base.data.service.model.NoDataResponse
import agregator.taxi.base.data.service.model.PayInBill
import agregator.taxi.base.data.service.model.PayInCommission
import agregator.taxi.base.data.service.model.PayInCommissionBody
import agregator.taxi.base.data.service.model.PayInRequest
import agregator.taxi.base.data.service.model.Response
import agregator.taxi.base.data.service.model.SaveTranBody
import agregator.taxi.base.data.service.model.TranInfoBody
import agregator.taxi.base.data.service.model.TransactionInfo
import agregator.taxi.base.data.service.model.TransactionPushState
import agregator.taxi.base.domain.GetUserSavedUseCase

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.flow.firstOrNull

import retrofit2.create

import timber.log.Timber

/**
 * Holds one lazily created API proxy per service and one ControlledRunner per coordinated kind of
 * request. The runners are instance fields, so their coordination covers every caller of the same
 * repository instance.
 */
class WithdrawRepositoryImpl(
    private val getUserSavedUseCase: GetUserSavedUseCase,
    private val withdrawPushRepository: WithdrawPushRepository,
) : BaseRepository(), WithdrawRepository {
    /**
     * Each API is created on first access from its own authorizedRetrofitBuilder.build() call, so
     * the eight proxies do not share one Retrofit instance.
     */
    private val cardsApi: Lazy<CardsApi> = lazy(LazyThreadSafetyMode.NONE) { authorizedRetrofitBuilder.build().create() }
    private val balanceApi: Lazy<BalanceApi> = lazy(LazyThreadSafetyMode.NONE) { authorizedRetrofitBuilder.build().create() }
    private val aggregatorApi: Lazy<AggregatorApi> = lazy(LazyThreadSafetyMode.NONE) { authorizedRetrofitBuilder.build().create() }
    private val groupAggregatorApi: Lazy<GroupAggregatorApi> = lazy(LazyThreadSafetyMode.NONE) { authorizedRetrofitBuilder.build().create() }
    private val transactionApi: Lazy<TransactionApi> = lazy(LazyThreadSafetyMode.NONE) { authorizedRetrofitBuilder.build().create() }
    private val saveTransactionApi: Lazy<SaveTransactionApi> = lazy(LazyThreadSafetyMode.NONE) { authorizedRetrofitBuilder.build().create() }
    private val userProfileApi: Lazy<UserProfileApi> = lazy(LazyThreadSafetyMode.NONE) { authorizedRetrofitBuilder.build().create() }
    private val payInApi: Lazy<PayInApi> = lazy(LazyThreadSafetyMode.NONE) { authorizedRetrofitBuilder.build().create() }
    /**
     * cardsRunner, balancesRunner and resendCodeRunner are used with joinPreviousOrRun. The
     * transaction and aggregator runners are used with cancelPreviousThenRun.
     */
    private val cardsRunner = ControlledRunner<ResultWrapper<List<Card>>>()
    private val balancesRunner = ControlledRunner<ResultWrapper<List<Balance>>>()
    /**
     * getAggregatorCommission and getCommissionInfo share this runner, so a call to either is coordinated
     * with in-flight calls of both.
     */
    private val aggregatorRunner = ControlledRunner<ResultWrapper<Pair<AggregatorCommissionInfo, LocalDateTime>>>()
    private val transactionRunner = ControlledRunner<ResultWrapper<TransactionInfo>>()
    private val saveTransactionRunner = ControlledRunner<ResultWrapper<Response<Void>>>()
    private val resendCodeRunner = ControlledRunner<ResultWrapper<Response<Unit>>>()
    private val dateTimeFormatter: Lazy<DateTimeFormatter> = lazy(LazyThreadSafetyMode.NONE) { DateTimeFormatter.ISO_LOCAL_DATE_TIME }

    /**
     * Set only by getCardsAndBalances. Until that has succeeded once, getWithdrawTransaction sends
     * withPush = false.
     */
    private var pushState: TransactionPushState = TransactionPushState.NotAllowed

    /**
     * Runs through saveTransactionRunner.cancelPreviousThenRun. The body takes its arguments in
     * the order card, aggregator, amount, smsCode, tranRequestId, and a null smsCode is passed
     * into SaveTranBody unchanged.
     */
    override suspend fun createWithdrawRequest(
        cardId: Long,
        aggregatorId: Long,
        amount: Double,
        tranRequestId: Long,
        smsCode: String?
    ) = saveTransactionRunner.cancelPreviousThenRun {
        // The driverId comes from the first value the saved-user flow emits. An empty flow, a
        // value without a user or a missing driverId ends the block with GenericError before any
        // request is made.
        val driverId = getUserSavedUseCase(Unit).firstOrNull()?.getOrNull()?.driverId ?: return@cancelPreviousThenRun ResultWrapper.GenericError()
        requestWithTokenRefresh { saveTransactionApi.value.saveDriverTransaction(
            driverId = driverId,
            body = SaveTranBody(cardId, aggregatorId, amount, smsCode, tranRequestId),
        ) }
    }

    /**
     * The driverId lookup fails to GenericError as in createWithdrawRequest, and the transaction
     * info is unwrapped from the response's data field.
     */
    override suspend fun getWithdrawTransaction(cardId: Long, aggregatorId: Long, sum: Double) =
        transactionRunner.cancelPreviousThenRun {
            val driverId = getUserSavedUseCase(Unit).firstOrNull()?.getOrNull()?.driverId ?: return@cancelPreviousThenRun ResultWrapper.GenericError()
            // Uses the push state from the last successful getCardsAndBalances, which may be
            // stale by now.
            val withPush = pushState is TransactionPushState.ReadyForPush
            requestWithTokenRefresh { transactionApi.value.saveTransactionInfo(
                driverId = driverId,
                body = TranInfoBody(cardId, aggregatorId, sum, withPush),
            ).data }
        }

    /**
     * Makes three requests one after another: push state, then balances, then cards. Cards and
     * balances are not fetched in parallel.
     */
    override suspend fun getCardsAndBalances(): ResultWrapper<Pair<List<Card>, List<Balance>>> {
        // A failed push-state lookup stops here, before balances or cards are requested, and
        // mapError re-types its error for this method's result type.
        val pushStateResult = withdrawPushRepository.getTransactionPushState()
        if (pushStateResult !is ResultWrapper.Success) return pushStateResult.mapError()
        // A Success carrying null is stored as NotAllowed, so a later getWithdrawTransaction sends
        // withPush = false.
        pushState = pushStateResult.value ?: TransactionPushState.NotAllowed
        val driverId = getUserSavedUseCase(Unit).firstOrNull()?.getOrNull()?.driverId ?: return ResultWrapper.GenericError()
        val balancesResult = getBalances()
        // force is always false here. Callers who need a forced reload call getCards directly.
        val cardsResult = getCards(driverId, false)
        // Token and network errors take precedence over generic errors of either request
        return when {
            cardsResult is ResultWrapper.Success && balancesResult is ResultWrapper.Success ->
                ResultWrapper.Success(cardsResult.value to balancesResult.value)
            // Example: cards NetworkError with balances TokenInvalidError yields
            // TokenInvalidError. Cards GenericError with balances NetworkError yields
            // NetworkError, because the token and network checks run first.
            cardsResult is ResultWrapper.TokenInvalidError || balancesResult is ResultWrapper.TokenInvalidError ->
                ResultWrapper.TokenInvalidError
            cardsResult is ResultWrapper.NetworkError || balancesResult is ResultWrapper.NetworkError ->
                ResultWrapper.NetworkError
            // When both results are GenericError, the cards error is the one returned.
            cardsResult is ResultWrapper.GenericError ->
                cardsResult
            balancesResult is ResultWrapper.GenericError ->
                balancesResult
            else -> {
                // Reached only for combinations that no branch above covers, such as one Success
                // paired with a ResultWrapper variant not checked here. The exception is only
                // created for logging and is never thrown.
                IllegalArgumentException("Incorrect results: $cardsResult, $balancesResult!").apply {
                    Timber.e(this)
                }
                ResultWrapper.GenericError()
            }
        }
    }

    /**
     * The id is resolved before entering the runner, so the saved-user lookup runs for every
     * caller, even when the request goes through joinPreviousOrRun.
     */
    override suspend fun getCards(driverId: Long?, force: Boolean): ResultWrapper<List<Card>> {
        // A null driverId means the saved user's.
        val id = driverId ?: getUserSavedUseCase(Unit).firstOrNull()?.getOrNull()?.driverId ?: return ResultWrapper.GenericError()
        return cardsRunner.joinPreviousOrRun {
            requestWithTokenRefresh {
                cardsApi.value.getCards(id)
            }
        }
    }

    /**
     * Needs no driver id and uses no runner, so concurrent calls each make their own request and
     * receive the bills from the data field.
     */
    override suspend fun getPayInBills(): ResultWrapper<List<PayInBill>> {
        return requestWithTokenRefresh {
            payInApi.value.getPayIns().data
        }
    }

    /**
     * Returns the config from the response's data field, with no user lookup.
     */
    override suspend fun getDriverConfig(): ResultWrapper<DriverConfig> {
        return requestWithTokenRefresh {
            userProfileApi.value.getDriverConfig().data
        }
    }

    /**
     * Unlike the other pay-in calls, it returns the whole NoDataResponse rather than a data field.
     */
    override suspend fun sendPayInRequest(request: PayInRequest): ResultWrapper<NoDataResponse> {
        return requestWithTokenRefresh {
            payInApi.value.createPayIn(request)
        }
    }

    /**
     * The aggregator and its commissions are fetched one after another inside a single
     * requestWithTokenRefresh block. The pair records LocalDateTime.now() after both responses
     * arrive, as local time without a zone.
     */
    override suspend fun getAggregatorCommission(aggregatorId: Long) =
        aggregatorRunner.cancelPreviousThenRun {
            val taxisId = getUserSavedUseCase(Unit).firstOrNull()?.getOrNull()?.taxisId ?: return@cancelPreviousThenRun ResultWrapper.GenericError()
            requestWithTokenRefresh {
                AggregatorCommissionInfo(
                    aggregatorApi.value.getAggregator(taxisId, aggregatorId).data,
                    aggregatorApi.value.getCommissions(aggregatorId, 0).data
                ) to LocalDateTime.now()
            }
        }

    /**
     * Requests getTransactionCode for the given transactionId through
     * resendCodeRunner.joinPreviousOrRun and returns the full Response<Unit>.
     */
    override suspend fun cancelWithdrawal(transactionId: Long): ResultWrapper<Response<Unit>> =
        resendCodeRunner.joinPreviousOrRun {
            requestWithTokenRefresh {
                transactionApi.value.getTransactionCode(transactionId)
            }
        }

    /**
     * Without a saved driverId it returns GenericError and sends no request. No runner is used, so
     * each call sends its own request with the given aggregator, card and sum.
     */
    override suspend fun getBalanceCommission(
        aggregatorId: Long,
        cardId: Long,
        sum: Double
    ): ResultWrapper<BalanceCommissionInfo> {
        val driverId = getUserSavedUseCase(Unit).firstOrNull()?.getOrNull()?.driverId ?: return ResultWrapper.GenericError()
        return requestWithTokenRefresh { balanceApi.value.getBalanceCommission(driverId, aggregatorId, cardId, sum).data }
    }

    override suspend fun getCommissionInfo(
        groupId: Long,
        aggregatorId: Long
    ) = aggregatorRunner.cancelPreviousThenRun {
        // Same rules as getAggregatorCommission, and the result has the same shape, so both can share
        // aggregatorRunner.
        val taxisId = getUserSavedUseCase(Unit).firstOrNull()?.getOrNull()?.taxisId ?: return@cancelPreviousThenRun ResultWrapper.GenericError()
        // If the group aggregator list is empty, data[0] throws IndexOutOfBoundsException inside
        // this block.
        requestWithTokenRefresh {
            // Only the first group aggregator in the response is used.
            AggregatorCommissionInfo(
                groupAggregatorApi.value.getGroupAggregator(taxisId, aggregatorId, groupId).data[0],
                aggregatorApi.value.getCommissions(aggregatorId, 1).data
            ) to LocalDateTime.now()
        }
    }

    /**
     * Wraps the sum in a PayInCommissionBody and takes the commission from the data field, with no
     * runner and no user lookup.
     */
    override suspend fun getPayInCommission(sum: Double): ResultWrapper<PayInCommission> {
        return requestWithTokenRefresh {
            payInApi.value.getPayInCommission(PayInCommissionBody(sum)).data
        }
    }

    /**
     * getCardsAndBalances also calls this before getCards, so a failure here does not stop the
     * cards request; the two results are combined there.
     */
    override suspend fun getBalances(): ResultWrapper<List<Balance>> {
        val driverId = getUserSavedUseCase(Unit).firstOrNull()?.getOrNull()?.driverId ?: return ResultWrapper.GenericError()
        return balancesRunner.joinPreviousOrRun {
            requestWithTokenRefresh {
                balanceApi.value.getBalances(driverId).data
            }
        }
    }
}
