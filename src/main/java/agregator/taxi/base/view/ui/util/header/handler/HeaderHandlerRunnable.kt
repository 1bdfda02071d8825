/*
 * Runnable that dispatches on an integer action code to one of several unrelated jobs, casting
 * target to the type that code expects. A wrong pairing of code and target throws
 * ClassCastException when run. Action 0 adjusts the elevation of a sticky header, and action 5
 * drives a constraint-tracking worker's delegation, settling v with Failure or Retry on each early
 * exit. Codes 7, 8 and any other unlisted value fall through to a d(false) call on a
 * FirebaseInstallations target.
 */
package agregator.taxi.base.view.ui.util.header.handler

import agregator.taxi.base.view.ui.fragment.password.MultiCallback

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransition
import androidx.room.InvalidationTracker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.WorkConstraintsTrackerImpl
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.impl.workers.ConstraintTrackingWorkerKt

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.firebase.inappmessaging.internal.ForegroundNotifier
import com.google.firebase.installations.FirebaseInstallations

class HeaderHandlerRunnable(target: Any, action: Int) : Runnable {

    private val target: Any
    private val action: Int

    init {
        this.target = target
        this.action = action
    }

    /**
     * Clears h, calls j.d() and closes i when it is non-null, all while holding the monitor of m.
     * Other code that locks the same object therefore cannot run between these steps.
     */
    private fun closeInvalidationTracker() {
        val tracker = target as InvalidationTracker
        synchronized(tracker.m) {
            tracker.h = false
            tracker.j.d()
            tracker.i?.close()
        }
    }

    override fun run() {
        when (action) {
            // A _sticky_header_no_sticky of -1.0f disables this branch entirely. Any other value
            // is the z the pinned header animates to.
            0 -> {
                // Raises the header while it is pinned at the top, lowers it again once it moves away
                if (((target as StickyHeaderHandler)._sticky_header_no_sticky != -1.0f) && (target.currentHeader != null)) {
                    // A header counts as pinned when its offset on the scroll axis is zero:
                    // translationY for orientation 1 and translationX for orientation 0. Any other
                    // orientation always takes the lowering path.
                    if (((target.orientation == 1) && (target.currentHeader!!.translationY == 0.0f)) || ((target.orientation == 0) && (target.currentHeader!!.translationX == 0.0f))) {
                        // The tag marks the raised state: it is true after raising and null after
                        // lowering. Each animation therefore starts once per state change, not on
                        // every run.
                        if (target.currentHeader!!.tag == null) {
                            target.currentHeader!!.tag = true
                            target.currentHeader!!.animate().z(target._sticky_header_no_sticky)
                        }
                    } else if (target.currentHeader!!.tag != null) {
                        target.currentHeader!!.tag = null
                        target.currentHeader!!.animate().z(0.0f)
                    }
                }
            }
            1 -> {
                FragmentTransition.b(4, target as ArrayList<View>)
            }
            2 -> {
                Fragment.w(target as Fragment)
            }
            3 -> {
                closeInvalidationTracker()
            }
            4 -> {
                if ((target as CoroutineWorker).t.isCancelled) {
                    target.s.c(null)
                }
            }
            5 -> {
                // Once v is cancelled, the run returns before any class name is read or any
                // delegate is created.
                if ((target as ConstraintTrackingWorker).v.isCancelled) {
                    return
                }
                // The class name is read from target.e.b.a under this key. A non-String value
                // becomes null, and a null or empty name settles v with Failure.
                val className = target.e.b.a["androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"]
                val className2 = if (className is String) className else null
                val log = Logger.e()
                if (className2 == null || className2.length == 0) {
                    log.c(ConstraintTrackingWorkerKt.a, "No worker to delegate to.")
                    target.v.i(ListenableWorker.Result.Failure())
                    return
                }
                // A null result from this creation call also settles Failure, just like a missing
                // name.
                target.w = (target.e.e.b(target.d, className2, target.s))
                if (target.w == null) {
                    log.a(ConstraintTrackingWorkerKt.a, "No worker to delegate to.")
                    target.v.i(ListenableWorker.Result.Failure())
                    return
                }
                val workManagerImpl = WorkManagerImpl.d(target.d)
                val workDatabase = workManagerImpl.c
                // The work spec is looked up by the string form of target.e.a. Without a spec
                // there are no constraints to check, so the run fails.
                val workSpec = workDatabase.w().q(target.e.a.toString())
                if (workSpec == null) {
                    target.v.i(ListenableWorker.Result.Failure())
                    return
                }
                // The constraints are checked once, right now, for the spec's id. If they are
                // unmet, v settles with Retry and the delegate is never started.
                val workConstraintsTrackerImpl = WorkConstraintsTrackerImpl(workManagerImpl.j, target)
                workConstraintsTrackerImpl.d(listOf(workSpec))
                if (!workConstraintsTrackerImpl.c(target.e.a.toString())) {
                    log.a(ConstraintTrackingWorkerKt.a, "Constraints not met for delegate $className2. Requesting retry.")
                    target.v.i(ListenableWorker.Result.Retry())
                    return
                }
                log.a(ConstraintTrackingWorkerKt.a, "Constraints met for delegate $className2")
                // If starting the delegate throws, u is read while holding the lock on t. True
                // gives Retry and false gives Failure.
                try {
                    val c = target.w!!.c()
                    c.n(androidx.core.content.res.a_2(12, target, c), target.e.c)
                } catch (throwable: Throwable) {
                    log.b(ConstraintTrackingWorkerKt.a, "Delegated worker $className2 threw exception in startWork.", throwable)
                    synchronized(target.t) {
                        if (target.u) {
                            log.a(ConstraintTrackingWorkerKt.a, "Constraints were unmet, Retrying.")
                            target.v.i(ListenableWorker.Result.Retry())
                        } else {
                            target.v.i(ListenableWorker.Result.Failure())
                        }
                    }
                }
            }
            6 -> {
                val x = target as WorkInitializer
                x.d.b(MultiCallback(x, 9))
            }
            9 -> {
                val ce = target as ForegroundNotifier
                // This reduces to e && !i. For example, e=true and i=false keeps true, e=true and
                // i=true gives false, and e=false stays false whatever i is.
                ce.e = (!ce.e || !ce.i) && ce.e
            }
            else -> {
                (target as FirebaseInstallations).d(false)
            }
        }
    }
}
