package agregator.taxi.base.common

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.yield

class ControlledRunner<T> {

    /**
     * Holds the one task in flight, or null; every new task must be installed here by CAS before
     * it starts.
     */
    private val currentTask = AtomicReference<Deferred<T>?>(null)

    suspend fun cancelPreviousThenRun(task: suspend () -> T): T {
        // Cancel the previous task, if present, and wait for it to finish
        val previousTask = currentTask.get()
        if (previousTask != null) {
            previousTask.cancel()
            previousTask.join()
        }

        return coroutineScope {
            // LAZY so the body never runs until it has won the slot and is awaited.
            val newTask = async(start = CoroutineStart.LAZY) { task() }

            // Clears the slot only while it still holds this task, so a newer task installed
            // meanwhile is kept.
            newTask.invokeOnCompletion {
                // delete the task after completion, ensuring it's not the current one
                while (!currentTask.compareAndSet(newTask, null)) {
                    if (currentTask.get() != newTask) break
                }
            }
            // Retries until the slot is empty, cancelling and joining whichever task got there
            // first, so two bodies never run together.
            while (true) {
                // If there's no current task, set the new one and start it
                if (currentTask.compareAndSet(null, newTask)) {
                    return@coroutineScope newTask.await()
                } else {
                    val competingTask = currentTask.get()
                    if (competingTask != null) {
                        // Cancel the competing task and wait for its completion
                        competingTask.cancel()
                        competingTask.join()
                    }
                }
                yield()
            }
            @Suppress("UNREACHABLE_CODE")
            newTask.await()
        }
    }


    suspend fun joinPreviousOrRun(task: suspend () -> T): T {
        // If there's a current task, wait for its completion
        val competingTask = currentTask.get()

        if (competingTask != null) {
            // Callers share that task's result; if it was cancelled, this await throws
            // CancellationException.
            return competingTask.await()
        }

        return coroutineScope {
            val newTask = async(start = CoroutineStart.LAZY) { task() }

            newTask.invokeOnCompletion {
                while (!currentTask.compareAndSet(newTask, null)) {
                    if (currentTask.get() != newTask) break
                }
            }

            while (true) {
                if(currentTask.compareAndSet(null, newTask)) {
                    return@coroutineScope newTask.await()
                }
                else {
                    val currentTask = currentTask.get()
                    if (currentTask != null) {
                        // Lost the race: the unstarted task is dropped and the winner's result is
                        // returned.
                        newTask.cancel()
                        return@coroutineScope currentTask.await()
                    }
                }
                yield()
            }
            @Suppress("UNREACHABLE_CODE")
            newTask.await()
        }
    }
}
