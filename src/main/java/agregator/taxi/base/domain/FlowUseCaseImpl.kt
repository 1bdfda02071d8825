/*
 * Base for concrete use cases: it wraps each subclass's execute flow so that any upstream
 * exception is logged and emitted as a final Result.failure. The upstream work runs on the IO
 * dispatcher.
 */
package agregator.taxi.base.domain

import kotlin.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import org.koin.core.component.KoinComponent
import timber.log.Timber

abstract class FlowUseCaseImpl<P, T> : FlowUseCase<P, T>, KoinComponent {

    /**
     * Only invoke adds this handling, because calling execute directly lets exceptions reach the
     * collector; after a failure is emitted, the flow completes.
     */
    final override fun invoke(param: P): Flow<Result<T>> = execute(param)
        .catch {
            Timber.d(it)
            emit(Result.failure(it))
        }.flowOn(Dispatchers.IO)
}
