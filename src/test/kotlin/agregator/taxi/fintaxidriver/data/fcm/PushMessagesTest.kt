package agregator.taxi.fintaxidriver.data.fcm

import agregator.taxi.base.R
import agregator.taxi.base.data.service.repository.MessageCountRepository
import agregator.taxi.base.view.ui.activity.Main2Activity
import agregator.taxi.base.view.ui.activity.PasswordActivity
import agregator.taxi.base.view.ui.fragment.MessagesFragment
import agregator.taxi.base.view.ui.fragment.ProfileFragment
import agregator.taxi.base.view.ui.view.ProfileItemView
import agregator.taxi.fintaxidriver.Backend
import agregator.taxi.fintaxidriver.data.worker.FcmTokenWorker
import agregator.taxi.fintaxidriver.openMainTab
import agregator.taxi.fintaxidriver.shownFragments
import agregator.taxi.fintaxidriver.signIn
import agregator.taxi.fintaxidriver.typePin
import agregator.taxi.fintaxidriver.ui.AuthActivity
import agregator.taxi.fintaxidriver.texts
import agregator.taxi.fintaxidriver.waitFor
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J18/J19: a park message push and its tap to the messages through the profile's row; the FCM token upload. */
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {
    /**
     * signIn creates the PIN when the account has none and verifies it otherwise, so every test
     * here passes the same 1818.
     */
    private val phone = "+79120000181"
    /**
     * A getter, so it is read afresh on each use rather than once when the test object is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun parkMessagePushIsShownCountedAndItsTapLeadsThroughTheProfileRowToTheMessages() {
        // The PIN given here is saved in ProtectedPrefs, so the PIN typed on the lock screen below
        // must be the same 1818.
        signIn(phone, "1818")
        // The bundle becomes the message's data map; notificationType taxiParkMessage picks the
        // park-message case, which the channel id check below confirms.
        val push = bundleOf("notificationType" to "taxiParkMessage", "title" to "Новые условия выплат",
            "message" to "С понедельника комиссия за вывод по СБП снижена до 1%.", "payload" to """{"id":3}""")
        // create() runs the service's onCreate; onMessageReceived is then called directly, with no
        // FCM delivery involved.
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // single() fails on zero or on more than one notification, so a duplicate post is caught
        // as well.
        val shown = notifications.allNotifications.single()
        assertEquals("taxiCompanyMessageChannel", shown.channelId)
        assertEquals("Новые условия выплат", shadowOf(shown).contentTitle)
        // One push raises the stored unread count from 0 to 1.
        assertEquals(1, GlobalContext.get().get<MessageCountRepository>().getCount())

        // The tap: the launcher, then the PIN screen, then the main screen.
        val auth = Robolectric.buildActivity(AuthActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup().get()
        // The test requires the launcher, opened from the push, to start PasswordActivity; started
        // waits for that intent.
        val password = Robolectric.buildActivity(PasswordActivity::class.java, started(auth)).setup().get()
        password.typePin("1818")
        val mainIntent = started(password)
        // Main2Activity is built from the intent the PIN screen started, so any extras from the
        // push reach it unchanged.
        val activity = Robolectric.buildActivity(Main2Activity::class.java, mainIntent).setup().get()
        waitFor("the profile") {
            // the offer check keeps its loading screen up for 1.5 s of the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shownFragments(activity.supportFragmentManager).any { it is ProfileFragment && it.isResumed }
        }
        // The ninth profile row shows the unread count; "1" matches the single push above.
        val row = activity.findViewById<ProfileItemView>(R.id.ninth_item)!!
        assertEquals("1", row.description)
        row.performClick()
        waitFor("the park's messages") {
            // Both seeded message titles must be on the shown MessagesFragment's view, in any
            // order.
            shownFragments(activity.supportFragmentManager).filterIsInstance<MessagesFragment>().any { f ->
                texts(f.requireView()).containsAll(listOf("Техработы", "Добро пожаловать"))
            }
        }
        // Opening the messages must both cancel the posted notification and reset the counter from
        // 1 to 0.
        assertTrue(notifications.allNotifications.isEmpty())
        assertEquals(0, GlobalContext.get().get<MessageCountRepository>().getCount())
    }

    @Test
    fun plainPushIsPostedOnAChannelThatExists() {
        signIn(phone, "1818")
        val push = bundleOf("title" to "Выплаты", "message" to "Выплаты сегодня проходят с задержкой.")
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val shown = notifications.allNotifications.single()
        assertEquals("Выплаты", shadowOf(shown).contentTitle)
        // getNotificationChannel returns null for an id never created, so this fails if the
        // service posts on a channel it did not create.
        assertNotNull(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(shown.channelId))
    }

    @Test
    fun parkWithNoMessagesSaysSo() {
        // A second seeded account with its own PIN, whose park the test expects to have no
        // messages.
        signIn("+79120000003", "4321")
        val activity = openMainTab(R.id.profile)
        waitFor("the profile") { shownFragments(activity.supportFragmentManager).any { it is ProfileFragment && it.isResumed } }
        activity.findViewById<ProfileItemView>(R.id.ninth_item)!!.performClick()
        waitFor("the empty messages text") {
            shownFragments(activity.supportFragmentManager).filterIsInstance<MessagesFragment>().any { f ->
                texts(f.requireView()) == listOf(activity.getString(R.string.messages_empty), "Сообщения")
            }
        }
    }

    /** The intent [from] has started. */
    private fun started(from: Activity): Intent {
        var found: Intent? = null
        // Each nextStartedActivity call consumes one started intent, so polling does not return
        // the same intent twice; found!! below holds because waitFor returns only once found is
        // set, or throws.
        waitFor("an activity started") { found = shadowOf(from).nextStartedActivity; found != null }
        return found!!
    }

    @Test
    fun tokenWorkerSendsTheDevicesTokenToTheBackend() {
        signIn(phone, "1818")
        // The token Firebase keeps on the device once registered (its store), so no Firebase server is asked.
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString()
        // This file and the preferences entry below place a token in Firebase's on-device store,
        // so the worker gets fcm-181 without a Firebase server.
        File(app.noBackupFilesDir, "com.google.android.gms.appid-no-backup").createNewFile()
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|000000000000|*",
            JSONObject().put("token", "fcm-181").put("appVersion", version).put("timestamp", System.currentTimeMillis()).toString()
        ).commit()
        // WorkManager's own parts; the worker runs here rather than after its network constraint and delay.
        val wm = WorkManagerImpl.getInstance(app)
        // Built from WorkManagerImpl's own executors, database and processor, with a random id,
        // empty input data, no tags and run attempt count 1.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            wm.configuration.executor, wm.configuration.workerCoroutineContext, wm.workTaskExecutor,
            wm.configuration.workerFactory, WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor),
            WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor))
        // doWork is awaited inside runBlocking, so the upload has finished before the backend is
        // checked.
        assertEquals(ListenableWorker.Result.success(), runBlocking { FcmTokenWorker(app, params).doWork() })
        assertEquals("fcm-181", Backend.server.fcmToken(phone))
    }
}
