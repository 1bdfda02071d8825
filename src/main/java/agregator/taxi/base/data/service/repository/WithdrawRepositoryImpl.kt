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
import agregator.taxi.base.data.service.model.TransactionInfo
import agregator.taxi.base.data.service.model.TransactionPushState
import agregator.taxi.base.domain.GetUserSavedUseCase

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.flow.firstOrNull

import retrofit2.create

import timber.log.Timber

class WithdrawRepositoryImpl(
    private val getUserSavedUseCase: GetUserSavedUseCase,
    private val withdrawPushRepository: WithdrawPushRepository,
) : BaseRepository(), WithdrawRepository {
    /**
     * Each API gets its own Retrofit instance, built on first use. With LazyThreadSafetyMode.NONE,
     * first access from several threads at once has undefined behaviour.
     */
    private val cardsApi: Lazy<CardsApi> = lazy(LazyThreadSafetyMode.NONE) { getAuthorizedRetrofitBuilder().build().create() }
    private val balanceApi: Lazy<BalanceApi> = lazy(LazyThreadSafetyMode.NONE) { getAuthorizedRetrofitBuilder().build().create() }
    private val aggregatorApi: Lazy<AggregatorApi> = lazy(LazyThreadSafetyMode.NONE) { getAuthorizedRetrofitBuilder().build().create() }
    private val groupAggregatorApi: Lazy<GroupAggregatorApi> = lazy(LazyThreadSafetyMode.NONE) { getAuthorizedRetrofitBuilder().build().create() }
    private val transactionApi: Lazy<TransactionApi> = lazy(LazyThreadSafetyMode.NONE) { getAuthorizedRetrofitBuilder().build().create() }
    private val saveTransactionApi: Lazy<SaveTransactionApi> = lazy(LazyThreadSafetyMode.NONE) { getAuthorizedRetrofitBuilder().build().create() }
    private val userProfileApi: Lazy<UserProfileApi> = lazy(LazyThreadSafetyMode.NONE) { getAuthorizedRetrofitBuilder().build().create() }
    private val payInApi: Lazy<PayInApi> = lazy(LazyThreadSafetyMode.NONE) { getAuthorizedRetrofitBuilder().build().create() }
    private val cardsRunner = ControlledRunner<ResultWrapper<List<Card>>>()
    private val balancesRunner = ControlledRunner<ResultWrapper<List<Balance>>>()
    /**
     * readAggregator and readGroupAggregator share this runner, so a call to either is coordinated
     * with in-flight calls of both.
     */
    private val aggregatorRunner = ControlledRunner<ResultWrapper<Pair<AggregatorCommissionInfo, LocalDateTime>>>()
    private val transactionRunner = ControlledRunner<ResultWrapper<TransactionInfo>>()
    private val saveTransactionRunner = ControlledRunner<ResultWrapper<Response<Void>>>()
    private val resendCodeRunner = ControlledRunner<ResultWrapper<Response<Unit>>>()
    private val dateTimeFormatter: Lazy<DateTimeFormatter> = lazy(LazyThreadSafetyMode.NONE) { DateTimeFormatter.ISO_LOCAL_DATE_TIME }

    /**
     * Set only by readBalancesAndCards. Until that has succeeded once, startTransaction sends
     * withPush = false.
     */
    private var pushState: TransactionPushState = TransactionPushState.NotAllowed

    override suspend fun saveTransaction(
        aggregatorId: Long,
        groupId: Long,
        sum: Double,
        cardId: Long,
        comment: String?
    ) = saveTransactionRunner.cancelPreviousThenRun {
        // With no saved user or no driverId, this returns GenericError without sending a request.
        val driverId = getUserSavedUseCase(Unit).firstOrNull()?.getOrNull()?.driverId ?: return@cancelPreviousThenRun ResultWrapper.GenericError()
        requestWithTokenRefresh
        { saveTransactionApi.value.saveTransaction(
            driverId = driverId,
            aggregatorId = aggregatorId,
            groupId = groupId,
            sum = sum,
            comment = comment,
            cardId = cardId,
        ) }
    }

    override suspend fun startTransaction(aggregatorId: Long, groupId: Long, sum: Double) =
        transactionRunner.cancelPreviousThenRun {
            val driverId = getUserSavedUseCase(Unit).firstOrNull()?.getOrNull()?.driverId ?: return@cancelPreviousThenRun ResultWrapper.GenericError()
            // Uses the push state from the last successful readBalancesAndCards, which may be
            // stale by now.
            val withPush = pushState is TransactionPushState.ReadyForPush
            requestWithTokenRefresh
            { transactionApi.value.startTransaction(
                driverId = driverId,
                aggregatorId = aggregatorId,
                groupId = groupId,
                sum = sum,
                withPush = withPush,
            ).data }
        }

    override suspend fun readBalancesAndCards(): ResultWrapper<Pair<List<Card>, List<Balance>>> {
        // The push state is fetched first. If it fails, that error is returned and neither
        // balances nor cards are requested.
        val pushStateResult = withdrawPushRepository.getTransactionPushState()
        // mapError re-types the failure for the pair result. Only Success reaches the assignment
        // below.
        if (pushStateResult !is ResultWrapper.Success) return pushStateResult.mapError()
        pushState = pushStateResult.value
        val driverId = getUserSavedUseCase(Unit).firstOrNull()?.getOrNull()?.driverId ?: return ResultWrapper.GenericError()
        // Balances and cards are requested one after the other, not in parallel. Both run even if
        // the first fails, so the precedence rules below can compare them.
        val balancesResult = readBalances()
        // force is always false here. Callers who need a forced reload call readCards directly.
        val cardsResult = readCards(driverId, false)
        // Token and network errors take precedence over generic errors of either request
        return when {
            cardsResult is ResultWrapper.Success && balancesResult is ResultWrapper.Success ->
                ResultWrapper.Success(cardsResult.value to balancesResult.value)
            cardsResult is ResultWrapper.TokenInvalidError || balancesResult is ResultWrapper.TokenInvalidError ->
                ResultWrapper.TokenInvalidError
            cardsResult is ResultWrapper.NetworkError || balancesResult is ResultWrapper.NetworkError ->
                ResultWrapper.NetworkError
            cardsResult is ResultWrapper.GenericError ->
                cardsResult
            balancesResult is ResultWrapper.GenericError ->
                balancesResult
            else -> {
                // Logged with the unexpected pair, then reported to the caller as a generic error.
                IllegalArgumentException("Incorrect results: $cardsResult, $balancesResult!").apply {
                    Timber.e(this)
                }
                ResultWrapper.GenericError()
            }
        }
    }

    override suspend fun readCards(driverId: Long?, force: Boolean): ResultWrapper<List<Card>> {
        return cardsRunner.joinPreviousOrRun {
            requestWithTokenRefresh {
                cardsApi.value.getCards(driverId, force).data
            }
        }
    }

    override suspend fun getUnfinishedPayInBills(): ResultWrapper<List<PayInBill>> {
        return requestWithTokenRefresh {
            payInApi.value.getPayIns().data
        }
    }

    override suspend fun getDriverConfig(): ResultWrapper<DriverConfig> {
        return requestWithTokenRefresh {
            userProfileApi.value.getDriverConfig().data
        }
    }

    override suspend fun createPayInBill(request: PayInRequest): ResultWrapper<NoDataResponse> {
        return requestWithTokenRefresh {
            payInApi.value.createPayIn(request)
        }
    }

    override suspend fun readAggregator(aggregatorId: Long) =
        aggregatorRunner.cancelPreviousThenRun {
            // The aggregator lookup is keyed by the saved taxisId, not driverId. If taxisId is
            // missing, this returns GenericError without a request.
            val taxisId = getUserSavedUseCase(Unit).firstOrNull()?.getOrNull()?.taxisId ?: return@cancelPreviousThenRun ResultWrapper.GenericError()
            requestWithTokenRefresh {
                // The timestamp is taken after the response arrives, so it marks when the data was
                // received.
                aggregatorApi.value.getAggregator(aggregatorId, taxisId).data to LocalDateTime.now()
            }
        }

    override suspend fun resendCodeViaSms(transactionId: Long): ResultWrapper<Response<Unit>> =
        resendCodeRunner.joinPreviousOrRun {
            requestWithTokenRefresh {
                transactionApi.value.resendCodeViaSms(transactionId)
            }
        }

    override suspend fun checkCommission(
        aggregatorId: Long,
        groupId: Long,
        sum: Double
    ): ResultWrapper<BalanceCommissionInfo> {
        // No runner here, so overlapping commission checks all reach the server.
        val driverId = getUserSavedUseCase(Unit).firstOrNull()?.getOrNull()?.driverId ?: return ResultWrapper.GenericError()
        return requestWithTokenRefresh
        { balanceApi.value.checkCommission(driverId, aggregatorId, groupId, sum).data }
    }

    override suspend fun readGroupAggregator(
        aggregatorId: Long,
        groupId: Long
    ) = aggregatorRunner.cancelPreviousThenRun {
        // Same rules as readAggregator, and the result has the same shape, so both can share
        // aggregatorRunner.
        val taxisId = getUserSavedUseCase(Unit).firstOrNull()?.getOrNull()?.taxisId ?: return@cancelPreviousThenRun ResultWrapper.GenericError()
        requestWithTokenRefresh {
            groupAggregatorApi.value.getGroupAggregator(aggregatorId, taxisId, groupId).data to LocalDateTime.now()
        }
    }

    override suspend fun getCommissionInfo(sum: Double): ResultWrapper<PayInCommission> {
        return requestWithTokenRefresh {
            payInApi.value.getPayInCommission(PayInCommissionBody(sum)).data
        }
    }

    override suspend fun readBalances(): ResultWrapper<List<Balance>> {
        return balancesRunner.joinPreviousOrRun {
            requestWithTokenRefresh {
                balanceApi.value.getBalances().data
            }
        }
    }
}
