/*
 * Pairs one balance with its aggregator commission info as a single immutable value.
 */
package agregator.taxi.base.viewmodel

import agregator.taxi.base.data.service.model.AggregatorCommissionInfo
import agregator.taxi.base.data.service.model.Balance

data class BalanceWhyInfo(val balance: Balance, val aggregatorCommissionInfo: AggregatorCommissionInfo)
