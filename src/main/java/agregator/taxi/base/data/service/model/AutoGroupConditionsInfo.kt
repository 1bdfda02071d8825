/*
 * Pairs an auto group's conditions with its flexible commission details.
 */
package agregator.taxi.base.data.service.model

data class AutoGroupConditionsInfo(
    val conditions: AutoGroupConditions,
    val flexibleCommissionsInfo: FlexibleCommissionsInfo
)
