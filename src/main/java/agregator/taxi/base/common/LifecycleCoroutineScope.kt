package agregator.taxi.base.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Аналог launchWhen* из androidx: [block] выполняется, когда жизненный цикл достигает [state],
 * после завершения [block] возвращаемый job отменяется.
 */
fun LifecycleOwner.launchWhen(
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
): CompletableJob {
    // The returned job is the parent of the launched coroutine, so cancelling it also stops the
    // wait for state.
    val job = Job()

    lifecycleScope.launch(job) {
        lifecycle.repeatOnLifecycle(state) {
            block()
            // Once block finishes, cancelling ends repeatOnLifecycle, so block is not started
            // again when the lifecycle later returns to state.
            job.cancel()
        }
    }

    return job
}
