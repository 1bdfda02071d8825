/*
 * Contract for use cases that map a parameter to a flow of Result-wrapped values.
 */
package agregator.taxi.base.domain

import kotlin.Result
import kotlinx.coroutines.flow.Flow

interface FlowUseCase<P, T> {

    operator fun invoke(param: P): Flow<Result<T>>

    fun execute(param: P): Flow<Result<T>>

}
