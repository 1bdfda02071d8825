/*
 * Turns incoming Firebase push messages into local notifications. For each message it first picks
 * and registers a notification channel from the notificationType data field. It then takes title
 * and text from the data map, falling back to the notification block. Company messages parse a
 * payload for a message id, store that id in a JSON counter in SharedPreferences and are shown
 * grouped. Transaction-code messages go to AppSpecificUtils and are not posted here, and other
 * messages are shown only when both title and text are present. Dependencies come lazily from
 * Koin.
 */
package agregator.taxi.fintaxidriver.data.fcm

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.data.model.MessageCounter
import agregator.taxi.base.data.service.model.MessagePushPayload
import agregator.taxi.base.data.service.model.TransactionPushPayload
import agregator.taxi.fintaxidriver.R
import agregator.taxi.fintaxidriver.ui.AuthActivity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class MessagingService : FirebaseMessagingService(), KoinComponent {

    /**
     * Each dependency is resolved on first use and shared across threads, so Gson, for example, is
     * created only when a payload has to be parsed.
     */
    private val gsonLazy: Lazy<Gson> = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val sharedPreferencesLazy: Lazy<SharedPreferences> = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val analyticsLazy: Lazy<Analytics> = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val appSpecificUtilsLazy: Lazy<AppSpecificUtils> = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Messages with this key return before any channel is created or anything is logged or
        // shown.
        if (remoteMessage.data.containsKey("af-uinstall-tracking")) {
            return
        }
        // The when-branch below sets these: isNotificationShow decides whether anything is posted,
        // and isSilent only adds auto-cancel.
        var isNotificationShow = false
        var isSilent = false
        Timber.d("remote message is $remoteMessage, notification: ${remoteMessage.notification}, data keys ${remoteMessage.data.keys}")
        // Only the company-message branch fills these; with notificationId null, the id falls back
        // to the channel id's hash code.
        var groupNotificationKey: String? = null
        var notificationTag: String? = null
        var notificationId: Long? = null

        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationType = remoteMessage.data[NOTIFICATION_TYPE]
        // Channels exist only from Android O; below it the common id string is still passed, and
        // NotificationCompat ignores it there.
        val notificationChannelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            when {
                notificationType == TAXI_PARK_MESSAGE -> {
                    NotificationChannelFactory.prepare()
                    val notificationChannelId = "taxiCompanyMessageChannel"
                    val notificationChannelName = getString(R.string.notification_channel_name_company_message)
                    val notificationChannelDescription = getString(R.string.notification_channel_description_company_message)
                    val notificationChannel: NotificationChannel =
                        NotificationChannelFactory.createCompanyMessageChannel(notificationChannelName)

                    notificationChannel.description = notificationChannelDescription
                    // Registering on every message is harmless: an existing channel with the same
                    // id keeps its user settings, and only its name and description are updated.
                    notificationManager.createNotificationChannel(notificationChannel)
                    notificationChannelId
                }
                notificationType == TRANSACTION_CODE -> {
                    NotificationChannelFactory.prepare()
                    val notificationChannelId = "transactionCodeChannel"
                    val notificationChannelName = getString(R.string.notification_channel_name_transaction_code)
                    val notificationChannelDescription = getString(R.string.notification_channel_description_transaction_code)
                    val notificationChannel: NotificationChannel =
                        NotificationChannelFactory.createTransactionCodeChannel(notificationChannelName)

                    notificationChannel.description = notificationChannelDescription
                    notificationManager.createNotificationChannel(notificationChannel)
                    notificationChannelId
                }
                else -> {
                    NotificationChannelFactory.prepare()
                    // Unlike the two hard-coded ids above, this id comes from a resource, the same
                    // one the pre-O branch uses.
                    val notificationChannelId = getString(R.string.notification_channel_id_common)
                    val notificationChannelName = getString(R.string.notification_channel_name_common)
                    val notificationChannelDescription = getString(R.string.notification_channel_description_common)
                    val notificationChannel: NotificationChannel =
                        NotificationChannelFactory.createCommonChannel(notificationChannelId, notificationChannelName)

                    notificationChannel.description = notificationChannelDescription
                    notificationManager.createNotificationChannel(notificationChannel)
                    notificationChannelId
                }
            }
        } else {
            getString(R.string.notification_channel_id_common)
        }

        // Data-map values win, and the notification block fills only blank fields: a data title
        // "A" with a notification body "B" gives title "A" and text "B".
        var notificationTitle : String? = remoteMessage.data["title"]
        var notificationText : String? = remoteMessage.data["message"]

        remoteMessage.notification?.also {
            if (notificationTitle.isNullOrBlank()) {
                notificationTitle = it.title
            }
            if (notificationText.isNullOrBlank()) {
                notificationText = it.body
            }
        }

        when {

            // Type checks come before the title/text check, so a company message is shown even
            // with a blank title or text.
            notificationType == TAXI_PARK_MESSAGE -> {

                notificationTag = notificationType
                isNotificationShow = true
                // A missing or malformed payload leaves notificationId null; the message is still
                // shown, but no id is saved.
                try {
                    val messagePushPayload = gsonLazy.value.fromJson(
                        remoteMessage.data[NOTIFICATION_PAYLOAD],
                        MessagePushPayload::class.java
                    )
                    notificationId = messagePushPayload.messageId
                } catch (e: Exception) {
                    Timber.d(e)
                }

                notificationId?.also {
                    // The id is saved before initNotifications runs, so that call already sees the
                    // updated counter.
                    sharedPreferencesLazy.value.saveMessagesId(gsonLazy.value, it)
                    appSpecificUtilsLazy.value.initNotifications(this@MessagingService)
                }

                // For example "GROUP_taxiParkMessage", so company messages stack together.
                groupNotificationKey = "GROUP_$notificationType"
            }

            notificationType == TRANSACTION_CODE -> {
                isNotificationShow = false
                // A parse failure yields null; the payload is passed on only when code is
                // non-blank and transactionId is present, otherwise the message is dropped without
                // notice.
                val messagePushPayload: TransactionPushPayload? = try {
                    gsonLazy.value.fromJson(
                        remoteMessage.data[NOTIFICATION_PAYLOAD],
                        TransactionPushPayload::class.java
                    )
                } catch (e: Exception) {
                    Timber.d(e)
                    null
                }
                if (!messagePushPayload?.code.isNullOrBlank() && messagePushPayload?.transactionId != null) {
                    appSpecificUtilsLazy.value.showTransactionPush(
                        this@MessagingService,
                        messagePushPayload
                    )
                }

            }
            // Only reached for types other than the two above, including a missing type.
            notificationTitle.isNullOrBlank() || notificationText.isNullOrBlank() -> {
                //a notification without a title or without a text is not shown
                isNotificationShow = false
            }
            else -> {
                //notification contains both title and text
                isSilent = true
                isNotificationShow = true
            }
        }

        if (isNotificationShow) {
            if (!notificationType.isNullOrBlank()) {
                val analytics = analyticsLazy.value
                // The type is cut to 27 characters, so the event name is at most 5 + 27 + 5 = 37
                // characters; a 30-character type loses its last 3.
                analytics.logEvent("push_${notificationType.take(PUSH_EVENT_NAME_MAX_LENGTH)}_show", null)
            }

            // The package restriction keeps the dismissal broadcast inside this app; its action
            // must match what NotificationBroadcastReceiver checks.
            val broadcastIntent: Intent = Intent(NotificationBroadcastReceiver.NOTIFICATION_CANCELLED).apply {
                setPackage("agregator.taxi.fintaxidriver")
            }
            val notificationBuilder: NotificationCompat.Builder =
                NotificationCompat.Builder(applicationContext, notificationChannelId)
                    .setSmallIcon(R.drawable.status_bar_icon)
                    .setContentTitle(notificationTitle)
                    .setContentText(notificationText ?: "")
                    .setDeleteIntent(
                        PendingIntent.getBroadcast(
                            applicationContext, 0, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setColor(ContextCompat.getColor(applicationContext, R.color.notification_accent_color))

            // Text over 37 characters gets BigTextStyle so it can expand; shorter text stays on
            // one line.
            if (!notificationText.isNullOrBlank() && notificationText!!.length > NOTIFICATION_MESSAGE_MAX_LENGTH) {
                notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(notificationText))
            }

            if(!groupNotificationKey.isNullOrBlank()) {
                notificationBuilder.setGroup(groupNotificationKey)
            }

            // Only the generic title-and-text branch sets isSilent, so company messages stay after
            // being tapped.
            if (isSilent) {
                // A tap on the notification dismisses it.
                notificationBuilder.setAutoCancel(true)
            }

            // The tap target receives the notificationType as an extra, null for untyped messages.
            val intent = Intent(applicationContext, AuthActivity::class.java)
            intent.putExtra(NOTIFICATION_TYPE, notificationType)
            // Company messages with distinct ids get distinct PendingIntents, while generic ones
            // on one channel share a request code; FLAG_ONE_SHOT makes each usable only once.
            notificationBuilder.setContentIntent(
                PendingIntent.getActivity(
                    applicationContext,
                    notificationId?.toInt() ?: notificationChannelId.hashCode(),
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
            )

            // Company messages post under tag plus id, so a message with the same id replaces the
            // earlier one; generic messages post under the channel hash alone, so each replaces
            // the previous one.
            if (notificationTag.isNullOrEmpty()) {
                notificationManager.notify(
                    notificationId?.toInt() ?: notificationChannelId.hashCode(),
                    notificationBuilder.build()
                )
            } else {
                notificationManager.notify(
                    notificationTag,
                    notificationId?.toInt() ?: notificationChannelId.hashCode(),
                    notificationBuilder.build()
                )
            }
        }

    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // setDebugMode enqueues the token upload (FcmTokenWorker).
        appSpecificUtilsLazy.value.setDebugMode(true, applicationContext)
    }

    /**
     * A read-modify-write of the whole counter JSON, with commit() saving it at once; two messages
     * handled at the same moment could each read the old value.
     */
    private fun SharedPreferences.saveMessagesId(gson: Gson, messageId: Long) {
        val messagesCount: MessageCounter = getMessagesCounterFromJson(this, gson)

        val editor = edit()
        messagesCount.messagesIdSet.add(messageId)
        editor.putString(MESSAGES_COUNT, gson.toJson(messagesCount))
        editor.commit()
    }

    /**
     * Returns an empty MessageCounter when the key is absent, since Gson gives null for null input
     * and the elvis catches it, or when the stored JSON is malformed.
     */
    private fun getMessagesCounterFromJson(sharedPreferences: SharedPreferences, gson: Gson): MessageCounter {

        val messagesCounter = sharedPreferences.getString(MESSAGES_COUNT, null)

        val msgCounter: MessageCounter = try {
            gson.fromJson(messagesCounter, MessageCounter::class.java)
        } catch (e: JsonSyntaxException) {
            MessageCounter()
        } ?: MessageCounter()

        return msgCounter
    }

    companion object {
        const val NOTIFICATION_TYPE = "notificationType"
        const val TAXI_PARK_MESSAGE = "taxiParkMessage"
        const val TRANSACTION_CODE = "transactionCode"
        const val NOTIFICATION_PAYLOAD = "payload"
        const val MESSAGES_COUNT = "prefs_message_count"
        /**
         * Keeps the analytics event name to 37 characters (see the logEvent call).
         */
        const val PUSH_EVENT_NAME_MAX_LENGTH = 27
        /**
         * Text longer than this switches the notification to the expandable style.
         */
        const val NOTIFICATION_MESSAGE_MAX_LENGTH = 37
    }
}
