/*
 * Declares the suspend calls used to read cards, balances, driver config, pay-in bills,
 * transaction info and commissions, and to send pay-in, withdraw and cancel requests. Every call
 * reports its outcome through a ResultWrapper rather than a bare value. Several calls bundle two
 * results in one Pair, such as cards with balances or commission info with a LocalDateTime.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.AggregatorCommissionInfo
import agregator.taxi.base.data.service.model.Balance
import agregator.taxi.base.data.service.model.BalanceCommissionInfo
import agregator.taxi.base.data.service.model.Card
import agregator.taxi.base.data.service.model.DriverConfig
import agregator.taxi.base.data.service.model.NoDataResponse
import agregator.taxi.base.data.service.model.PayInBill
import agregator.taxi.base.data.service.model.PayInCommission
import agregator.taxi.base.data.service.model.PayInRequest
import agregator.taxi.base.data.service.model.Response
import agregator.taxi.base.data.service.model.TransactionInfo
import java.time.LocalDateTime

interface WithdrawRepository {

	/**
	 * One call yields both lists as a Pair; getBalances alone gives just the balances.
	 */
	suspend fun getCardsAndBalances(): ResultWrapper<Pair<List<Card>, List<Balance>>>

	suspend fun getDriverConfig(): ResultWrapper<DriverConfig>
	/**
	 * id defaults to null; throwExceptionIfError has no default.
	 */
	suspend fun getCards(id: Long? = null, throwExceptionIfError: Boolean): ResultWrapper<List<Card>>
	suspend fun getPayInBills(): ResultWrapper<List<PayInBill>>
	/**
	 * Money values are passed as Double here, as they are in getBalanceCommission,
	 * createWithdrawRequest and getWithdrawTransaction.
	 */
	suspend fun getPayInCommission(amount: Double): ResultWrapper<PayInCommission>
	suspend fun sendPayInRequest(payInRequest: PayInRequest): ResultWrapper<NoDataResponse>
	suspend fun getAggregatorCommission(aggregatorId: Long): ResultWrapper<Pair<@JvmSuppressWildcards AggregatorCommissionInfo, @JvmSuppressWildcards LocalDateTime>>
	suspend fun cancelWithdrawal(transactionId: Long): ResultWrapper<Response<Unit>>

	/**
	 * This call needs the aggregator, the card and the sum together.
	 */
	suspend fun getBalanceCommission(
		aggregatorId: Long,
		cardId: Long,
		sum: Double
	): ResultWrapper<BalanceCommissionInfo>

	suspend fun getCommissionInfo(
		groupId: Long,
		aggregatorId: Long
	): ResultWrapper<Pair<AggregatorCommissionInfo, LocalDateTime>>

	/**
	 * smsCode may be null.
	 */
	suspend fun createWithdrawRequest(cardId: Long, aggregatorId: Long, amount: Double, tranRequestId: Long, smsCode: String?): ResultWrapper<Response<Void>>
	suspend fun getWithdrawTransaction(cardId: Long, aggregatorId: Long, sum: Double): ResultWrapper<TransactionInfo>

	suspend fun getBalances(): ResultWrapper<List<Balance>>

}
