/*
 * Adapts one object to twenty listener, callback and functional interfaces from AndroidX,
 * Material, Firebase, Play services tasks, RxJava and OkHttp, so one instance can be handed to any
 * API that expects one of them. Each call casts the stored target to the class its branch needs
 * and forwards the argument to it, so the instance keeps no state beyond its two constructor
 * values. Methods with several branches choose one by comparing type against their own codes. The
 * same code can mean different work in different methods: for example, 0 shows an in-app message
 * in accept but settles a MaybeEmitter in onSuccess. Whoever builds an instance must pair target
 * and type so that every method later called on it finds the class it casts to.
 */
package agregator.taxi.base.view.ui.fragment.password

import agregator.taxi.base.view.ui.fragment.payin.PayInListFragment
import agregator.taxi.base.view.ui.fragment.withdraw.WithdrawCodeConfirmationFragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResultCallback
import androidx.core.os.CancellationSignal
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.SpecialEffectsController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.datatransport.Event
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.Transport
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.inappmessaging.CommonTypesProto
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager
import com.google.firebase.inappmessaging.internal.CampaignCacheClient
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl
import com.google.firebase.inappmessaging.internal.Logging
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector
import com.google.firebase.inappmessaging.internal.RateLimitProto
import com.google.firebase.inappmessaging.internal.RateLimiterClient
import com.google.firebase.inappmessaging.internal.TestDeviceHelper
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.google.internal.firebase.inappmessaging.v1.CampaignProto
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse
import com.google.protobuf.Internal

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.MaybeEmitter
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

import java.io.File
import java.util.HashSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import kotlin.text.Charsets

import okhttp3.Call
import okhttp3.EventListener

/**
 * target is the object every method acts on, and type selects the branch. Any value that a
 * method's explicit codes do not match falls into its else branch. Kotlin's as throws
 * ClassCastException on a mismatch, so a wrong pairing fails at the first call, not at
 * construction.
 */
class MultiCallback(
    val target: Any?,
    val type: Int
) : ActivityResultCallback<Any>,
    SwipeRefreshLayout.OnRefreshListener,
    InputConnectionCompat.OnCommitContentListener,
    FragmentResultListener,
    CancellationSignal.OnCancelListener,
    SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityViewCommand,
    Deferred.DeferredHandler<Any>,
    Continuation<Any, Any>,
    Predicate<Any>,
    Function<Any, Any>,
    FlowableOnSubscribe<Any>,
    ProgramaticContextualTriggers.Listener,
    MetricsLoggerClient.EngagementMetricsLoggerInterface,
    SuccessContinuation<Any, Any>,
    Transformer<Any, Any>,
    EventListener.Factory,
    Consumer<Any>,
    OnSuccessListener<Any>,
    OnFailureListener {

    /**
     * Consumes one value pushed by a stream, with type choosing among five handlers: 0 displays a
     * triggered message, 1 completes a task source, 2 refreshes analytics triggers, 3 updates
     * test-device flags, and any other code logs whether a campaign was already impressed.
     */
    override fun accept(o: Any?) {
        when (type) {
            0 -> {
                val firebaseInAppMessaging = target as FirebaseInAppMessaging
                val triggeredInAppMessage = (o as TriggeredInAppMessage)
                val display = firebaseInAppMessaging.d
                // When the value read from d is null, the triggered message is dropped and no
                // callbacks are built.
                if (display != null) {
                    val inAppMessage = triggeredInAppMessage.a
                    val str = triggeredInAppMessage.b
                    val callbacksFactory = firebaseInAppMessaging.a
                    // A new DisplayCallbacksImpl is built for each message, combining the
                    // factory's seven values a to g with this message and its string b.
                    val displayCallbacksImpl = DisplayCallbacksImpl(
                        callbacksFactory.a,
                        callbacksFactory.b,
                        callbacksFactory.c,
                        callbacksFactory.d,
                        callbacksFactory.e,
                        callbacksFactory.f,
                        callbacksFactory.g,
                        inAppMessage,
                        str
                    )
                    display.displayMessage(inAppMessage, displayCallbacksImpl)
                }
            }
            1 -> {
                (target as TaskCompletionSource<Any?>).b(o)
            }
            2 -> {
                val analyticsEventsManager = target as AnalyticsEventsManager
                val fetchEligibleCampaignsResponse = o as FetchEligibleCampaignsResponse
                // A set collects the event names, so a name used by several campaigns or
                // conditions is kept once; for example, two campaigns triggered by the same event
                // yield a single entry.
                val hashSet = HashSet<String>()
                for (thickContent in fetchEligibleCampaignsResponse.N()) {
                    for (next in (thickContent as CampaignProto.ThickContent).Q() as Internal.ProtobufList<CommonTypesProto.TriggeringCondition>) {
                        // Conditions whose event name is null or empty are skipped, since
                        // TextUtils.isEmpty treats both the same way.
                        if (!TextUtils.isEmpty(next.K().L())) {
                            hashSet.add(next.K().L())
                        }
                    }
                }
                if (hashSet.size > 50) {
                    Logging.b("Too many contextual triggers defined - limiting to 50")
                }
                Logging.a("Updating contextual triggers for the following analytics events: $hashSet")
                // The full set is handed over in one call, only after every campaign has been
                // scanned.
                analyticsEventsManager.c.a(hashSet)
            }
            3 -> {
                val testDeviceHelper = target as TestDeviceHelper
                val fetchEligibleCampaignsResponse2 = o as FetchEligibleCampaignsResponse
                // Once an earlier response has set b, the method returns at once, so neither the
                // install counter nor the campaign scan runs again.
                if (testDeviceHelper.b) {
                    return
                }
                val z = testDeviceHelper.c
                val sharedPreferencesUtils = testDeviceHelper.a
                // While c holds, each response increments d. When d reaches 5, for example going
                // from 4 to 5, c is cleared and fresh_install is written as false, so later calls
                // stop counting.
                if (z) {
                    testDeviceHelper.d++
                    if (testDeviceHelper.d >= 5) {
                        testDeviceHelper.c = false
                        sharedPreferencesUtils.a("fresh_install", false)
                    }
                }
                val it2 = fetchEligibleCampaignsResponse2.N().iterator()
                while (true) {
                    if (!it2.hasNext()) {
                        return
                    }
                    // The first campaign whose N() is true marks the device: b is set in memory,
                    // test_device is stored as true and the method returns. When no campaign
                    // matches, the iterator runs out and the method returns with the flag
                    // unchanged.
                    if ((it2.next() as CampaignProto.ThickContent).N()) {
                        testDeviceHelper.b = true
                        sharedPreferencesUtils.a("test_device", true)
                        Logging.b("Setting this device as a test device")
                        return
                    }
                }
            }
            else -> {
                // Only vanilla and experimental payloads are logged, each with its own identifier
                // read through R() or M(). Any other payload case produces no output, and a null
                // Boolean prints as null.
                val thickContent = target as CampaignProto.ThickContent
                val booleanValue = o as Boolean?
                if (thickContent.O() == CampaignProto.ThickContent.PayloadCase.VANILLA_PAYLOAD) {
                    Logging.b(
                        String.format(
                            "Already impressed campaign %s ? : %s",
                            thickContent.R().M(),
                            booleanValue
                        )
                    )
                } else if (thickContent.O() == CampaignProto.ThickContent.PayloadCase.EXPERIMENTAL_PAYLOAD) {
                    Logging.b(
                        String.format(
                            "Already impressed experiment %s ? : %s",
                            thickContent.M().M(),
                            booleanValue
                        )
                    )
                }
            }
        }
    }

    /**
     * Maps one value: type 18 turns a rate limit into the chain started from the client's field a,
     * and any other code serializes a session event into bytes.
     */
    override fun apply(o: Any): Any? {

        when (type) {
            18 -> {
                val rateLimiterClient = target as RateLimiterClient
                val rateLimit = o as RateLimitProto.RateLimit

                // The object handed to f is built with selector 4 together with the same client
                // and rate limit.
                return rateLimiterClient
                    .a
                    .a(rateLimit)
                    .f(
                        com.google.firebase.inappmessaging.internal.b(
                            4,
                            rateLimiterClient,
                            rateLimit
                        )
                    )
            }
            else -> {
                val eventGDTLogger = target as EventGDTLogger
                val sessionEvent = o as SessionEvent

                val sessionEventData: String = SessionEvents.b.b(sessionEvent)
                Log.d("EventGDTLogger", "Session Event: $sessionEventData")

                // Encoding as UTF-8 fixes the byte form independent of the platform default
                // charset, so equal event strings always give equal bytes.
                return sessionEventData.toByteArray(Charsets.UTF_8)
            }
        }
    }

    /**
     * Type 0 forwards the Boolean result to the bottom sheet's finishWithResult.
     */
    override fun onActivityResult(result: Any?) {
        when (type) {
            0 -> {
                val pushNotificationBottomSheet = target as PushNotificationBottomSheet
                val booleanValue = result as Boolean?
                pushNotificationBottomSheet.finishWithResult(booleanValue!!)
            }
            else -> {
                // Any other type treats the result as a possibly null String code and hands it to
                // the fragment's SMS receiver tracker.
                val withdrawCodeConfirmationFragment = target as WithdrawCodeConfirmationFragment
                val code = result as String?
                withdrawCodeConfirmationFragment.getSmsReceiverTracker().onCodeReceived(code)
            }
        }
    }

    /**
     * A pull-to-refresh on the pay-in list asks that fragment's view model to refresh.
     */
    override fun onRefresh() {
        val payInListFragment = target as PayInListFragment
        payInListFragment.getViewModel().refresh()
    }

    override fun onCommitContent(compat: InputContentInfoCompat, i: Int, bundle: Bundle?): Boolean {
        // Delegates committed keyboard content to InputConnectionCompat.a with the target view and
        // returns its answer unchanged.
        return InputConnectionCompat.a(target as View, compat, i, bundle)
    }

    override fun onFragmentResult(key: String, result: Bundle) {
        // The target must be a two-argument function. Generic types are erased, so the cast checks
        // only the arity, and the key and bundle are passed straight through.
        val fn = target as (String, Bundle) -> Unit
        fn.invoke(key, result)
    }

    override fun onCancel() {
        // Cancelling the signal calls a() on the special-effects operation held in target.
        val operation = target as SpecialEffectsController.Operation
        operation.a()
    }

    /**
     * The same listener is returned for every call, so events from all OkHttp calls made through
     * this factory reach one shared instance.
     */
    override fun create(call: Call): EventListener {
        val eventListener = target as EventListener
        return eventListener
    }

    override fun subscribe(flowableEmitter: FlowableEmitter<Any>) {
        val programaticContextualTriggerFlowableModule = target as ProgrammaticContextualTriggerFlowableModule
    }

    override fun then(o: Any?): Task<Any> {
        val fetchResponse = target as ConfigFetchHandler.FetchResponse
        val configContainer = (o as ConfigContainer?)
        return Tasks.e(fetchResponse)
    }

    /**
     * Type 13 reports whether a Crashlytics report was handed on; any other code counts down a
     * latch.
     */
    override fun then(task: Task<Any>): Any? {
        when (type) {
            13 -> {
                val coordinator = target as SessionReportingCoordinator
                var z = false
                val logger = Logger.b
                // When task.p() is true, the report file from b() is deleted and the result is
                // true even if deletion fails, because that case is only logged. Otherwise the
                // exception from task.k() is logged and false is returned.
                if (task.p()) {
                    val crashlyticsReportWithSessionId = task.l() as CrashlyticsReportWithSessionId
                    logger.b("Crashlytics report successfully enqueued to DataTransport: " + crashlyticsReportWithSessionId.c(), null)
                    val c = crashlyticsReportWithSessionId.b()
                    if (!c.delete()) {
                        logger.f("Crashlytics could not delete report file: " + c.path, null)
                    } else {
                        logger.b("Deleted report file: " + c.path, null)
                    }
                    z = true
                } else {
                    logger.f("Crashlytics report could not be enqueued to DataTransport", task.k())
                }
                return z
            }
            else -> {
                // The latch counts down whatever the task's outcome, so a thread waiting on it
                // wakes on failure as well as success, and null is returned.
                val countDownLatch = target as CountDownLatch
                countDownLatch.countDown()
                return null
            }
        }
    }

    /**
     * Filters values: type 15 decides from the cache expiry, and any other code checks whether a
     * campaign matches the event name stored in target.
     */
    override fun test(o: Any): Boolean {
        when (type) {
            15 -> {
                val campaignCacheClient = target as CampaignCacheClient
                val fetchEligibleCampaignsResponse = o as FetchEligibleCampaignsResponse
                var z = true
                val M = fetchEligibleCampaignsResponse.M()
                val a = campaignCacheClient.c.a()
                val file = File(campaignCacheClient.b.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file")
                // With a nonzero M, the result turns false as soon as c.a() reaches it: for M =
                // 5000, a reading of 4999 returns true and 5000 returns false. With M equal to 0
                // and no cache file on disk, the result stays true.
                if (M != 0L) {
                    if (a >= M) {
                        z = false
                    }
                } else if (file.exists()) {
                    // Without an expiration from the server the cache stays valid for one day
                    if (a >= file.lastModified() + TimeUnit.DAYS.toMillis(1)) {
                        z = false
                    }
                }
                return z
            }
            else -> {
                val string = target as String
                val thickContent = o as CampaignProto.ThickContent
                // The loop is skipped only when the event is ON_FOREGROUND and the campaign's N()
                // is true, which returns true directly. For any other pair, the result is true on
                // the first condition whose L() text or K().L() equals the event, and false
                // otherwise.
                if (!string.equals("ON_FOREGROUND") || !thickContent.N()) {
                    for (triggeringCondition in thickContent.Q() as Internal.ProtobufList<CommonTypesProto.TriggeringCondition>) {
                        if ((triggeringCondition.L().toString() == string) || (triggeringCondition.K().L() == string)) {
                            Logging.a(String.format("The event %s is contained in the list of triggers", string))
                            return true
                        }
                    }
                    return false
                }
                return true
            }
        }
    }

    /**
     * Runs once a deferred dependency becomes available. Each branch reads provider.get() and
     * casts it to the type that branch needs.
     */
    override fun handle(provider: Provider<Any>) {
        val logger = Logger.b
        when (type) {
            11 -> {
                val crashlyticsNativeComponentDeferredProxy = target as CrashlyticsNativeComponentDeferredProxy
                logger.b("Crashlytics native component now available.", null)
                crashlyticsNativeComponentDeferredProxy.b.set(provider.get() as CrashlyticsNativeComponent)
            }
            12 -> {
                val crashlyticsRemoteConfigListener = target as CrashlyticsRemoteConfigListener
                (provider.get() as FirebaseRemoteConfigInterop).a(crashlyticsRemoteConfigListener)
                logger.b("Registering RemoteConfig Rollouts subscriber", null)
            }
            else -> {
                val proxyAnalyticsConnector = target as ProxyAnalyticsConnector
                // Any other code stores the provided value in the proxy's field a without a cast.
                proxyAnalyticsConnector.a = provider.get()
            }
        }
    }

    /**
     * Type 0 emits the value to the Maybe and then signals completion; any other code passes the
     * value, cast to Boolean, to RemoteConfigManager.a.
     */
    override fun onSuccess(o: Any?) {
        when (type) {
            0 -> {
                val maybeEmitter = target as MaybeEmitter<Any?>
                maybeEmitter.onSuccess(o)
                maybeEmitter.onComplete()
            }
            else -> {
                val remoteConfigManager = target as RemoteConfigManager
                RemoteConfigManager.a(remoteConfigManager, o as Boolean?)
            }
        }
    }

    /**
     * Runs as a synchronization guard's critical section. Codes 6 and 8 return a value read from
     * their store, while 7 and the default branch return null after their side effects.
     */
    override fun execute(): Any? {
        when (type) {
            6 -> {
                val eventStore = target as EventStore
                return eventStore.j()
            }
            7 -> {
                val uploader = target as Uploader
                uploader.i.a()
                return null
            }
            8 -> {
                val clientHealthMetricsStore = target as ClientHealthMetricsStore
                return clientHealthMetricsStore.c()
            }
            else -> {
                val workInitializer = target as WorkInitializer
                // Each context returned by b.Z() is passed to c.a with the value 1, one call per
                // context, and an empty list makes no calls.
                for (transportContext in workInitializer.b.Z()) {
                    workInitializer.c.a(transportContext, 1)
                }
                return null
            }
        }
    }

    /**
     * Handles the drag handle's accessibility action. When t is false, it returns false, so the
     * action is reported as not handled and nothing else happens.
     */
    override fun a(view: View?): Boolean {
        val dragHandle = target as BottomSheetDragHandleView
        if (!dragHandle.t) {
            return false
        }
        val bottomSheetBehavior = dragHandle.r
        // true when the sheet can stop half expanded
        val z = !bottomSheetBehavior.b
        val state = bottomSheetBehavior.L
        val i2: Int
        // From collapsed, the value passed is 6 when z holds and 3 otherwise; from expanded, it is
        // 6 or 4; from any other state, u picks 3 or 4. For example, an expanded sheet whose
        // behavior field b is true yields 4.
        i2 = if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            if (z) 6 else 3
        } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
            if (z) 6 else 4
        } else if (dragHandle.u) {
            3
        } else {
            4
        }
        bottomSheetBehavior.a(i2)
        return true
    }

    /**
     * Wraps the bytes with Event.f and sends them through the transport held in target.
     */
    override fun logEvent(bytes: ByteArray?) {
        val transport = target as Transport<ByteArray?>
        transport.a(Event.f(bytes))
    }

    /**
     * Type 0 fails the Maybe with the exception and then calls onComplete; any other code forwards
     * the manager and the exception to RemoteConfigManager.b.
     */
    override fun onFailure(e: Exception) {
        when (type) {
            0 -> {
                val emitter = target as MaybeEmitter<Any?>
                emitter.onError(e)
                emitter.onComplete()
            }
            else -> {
                RemoteConfigManager.b(target as RemoteConfigManager, e)
            }
        }
    }
}
