package agregator.taxi.fintaxidriver.robolectric

import androidx.emoji2.text.EmojiCompat
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Named
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Starts the app under Robolectric as Android starts its process: the merged manifest's content providers
 * (FirebaseInitProvider, androidx.startup's InitializationProvider with WorkManager, ProcessLifecycleOwner,
 * emoji2, ...) are created, by initOrder, before Application.onCreate. Robolectric has this built in but off.
 * Chosen by Robolectric's injector through META-INF/services/org.robolectric.internal.AndroidSandbox$TestEnvironmentSpec.
 */
class ProcessStartTestEnvironmentSpec : AndroidSandbox.TestEnvironmentSpec(ProcessStartTestEnvironment::class.java)

class ProcessStartTestEnvironment(
    @Named("runtimeSdk") runtimeSdk: Sdk,
    @Named("compileSdk") compileSdk: Sdk,
    shadowProviders: Array<ShadowProvider>,
    plugins: Array<TestEnvironmentLifecyclePlugin>
) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, plugins) {

    init {
        setInstallContentProviders(true)
        // A phone's runtime has a default handler that ends the app; here one reports the error, so that
        // Crashlytics hands an uncaught error on to it instead of exiting the test JVM.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.println("Uncaught in ${thread.name}")
                error.printStackTrace()
            }
        }
    }

    /** The libraries' process-wide singletons outlive a test's Application in the sandbox: forget them, as a new process would. */
    override fun resetState() {
        super.resetState()
        FirebaseApp.clearInstancesForTest()
        staticField(FirebaseMessaging::class.java, "store").set(null, null)
        staticField(AppInitializer::class.java, "sInstance").set(null, null)
        WorkManagerImpl.setDelegate(null)
        staticField(WorkManagerImpl::class.java, "sDefaultInstance").set(null, null)
        EmojiCompat.reset(null as EmojiCompat?)
        (staticField(Class.forName("androidx.lifecycle.LifecycleDispatcher"), "initialized").get(null) as AtomicBoolean).set(false)
        val owner = ProcessLifecycleOwner.get() as ProcessLifecycleOwner
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true,
            "registry" to LifecycleRegistry(owner)).forEach { (name, value) ->
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        }
    }

    private fun staticField(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }
}
