/*
 * Bundles the operation items for a date range with a state code and an optional app error.
 */
package agregator.taxi.base.data.model

import agregator.taxi.base.common.State.ErrorType.AppError
import java.time.LocalDateTime

data class OperationsData(
    val state: Int,
    val dateBegin: LocalDateTime,
    val dateEnd: LocalDateTime,
    val items: List<OperationDateItem>,
    val error: AppError?
) {
    companion object
}
