/*
 * Supplies this app's side of the shared AppSpecificUtils contract: fixed support arguments,
 * broadcasts limited to this package and a permission, a restart into AuthActivity after sign-in,
 * opening of links and store pages, and scheduling of FcmTokenWorker. The object keeps no mutable
 * state of its own. openAppPage falls back to openLink, which prefers a browser that offers a
 * Custom Tabs service, then any viewer of the URL, and shows a toast if none exists. Many
 * overrides have empty bodies and do nothing when called.
 */
package agregator.taxi.fintaxidriver

import agregator.taxi.base.common.AppSpecificUtils
import agregator.taxi.base.common.FlavorChannel
import agregator.taxi.base.common.SignInScreen
import agregator.taxi.base.data.model.SupportArguments
import agregator.taxi.base.data.service.model.TransactionPushPayload
import agregator.taxi.base.data.service.model.UserDriverData
import agregator.taxi.base.view.ui.activity.BaseActivity
import agregator.taxi.fintaxidriver.data.worker.FcmTokenWorker
import agregator.taxi.fintaxidriver.ui.AuthActivity
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.TimeUnit
import timber.log.Timber

object AppSpecificUtilsImpl : AppSpecificUtils {

    /**
     * The action and permission are used as a pair by showTransactionPush: the action names the
     * broadcast, and only receivers holding the permission get it.
     */
    override val transactionCodePushAction = "agregator.taxi.fintaxidriver.ACTION_TRANSACTION_CODE_PUSH"
    override val transactionCodePushPermission = "agregator.taxi.fintaxidriver.TRANSACTION_CODE_PUSH"

    fun initFlavor() {

    }

    override fun openSupport() {
    }

    fun openDetectPhoneClient() {
    }

    /**
     * Only the screen and phone come from the caller; the email address and version name are fixed
     * strings, not read from BuildConfig.
     */
    override fun createSignInSupport(
        screen: SignInScreen?,
        phone: String
    ): SupportArguments.SignInSupport =
        SupportArguments.SignInSupport(
            whatsAppNumber = "",
            telegramUserName = "",
            emailTo = "support@example.com",
            versionName = "8.3.3",
            signInScreen = screen,
            phone = phone
        )

    override fun onSessionStart() {
    }

    /**
     * Only sends a message-count-update broadcast. setPackage keeps it inside this app, and the
     * permission argument restricts it to receivers holding MESSAGE_COUNT.
     */
    override fun initNotifications(contentSender: ContextWrapper) {
        val intent = Intent("agregator.taxi.fintaxidriver.ACTION_MESSAGE_COUNT_UPDATE").apply {
            setPackage("agregator.taxi.fintaxidriver")
        }

        contentSender.sendBroadcast(intent, "agregator.taxi.fintaxidriver.MESSAGE_COUNT")
    }

    override fun attachActivity(context: BaseActivity) {
    }

    override fun onUserLoggedIn(
        activity: BaseActivity,
        user: UserDriverData?,
        phone: String?
    ) {
        // Restarts sign-in at AuthActivity, carrying the user and phone as extras. The CLEAR_TOP
        // and CLEAR_TASK flags ask for existing activities to be removed rather than left under
        // AuthActivity.
        val intent = Intent(activity, AuthActivity::class.java).apply {
            putExtra("SIGN_IN_USER_DRIVER_DATA_KEY", user)
            putExtra("SIGN_IN_PHONE_KEY", phone)
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // The canceled result is set before finishing, so an activity waiting on this one sees a
        // cancel. finishAffinity closes this activity and those below it with the same affinity,
        // and the new one is then started from the still-usable activity context.
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finishAffinity()
        activity.startActivity(intent)
    }

    override fun openHome() {
    }
    override fun openProfile() {
    }
    override fun openOrders() {
    }

    // Drops this device's push token (called on log out).
    override fun checkUpdate() {
        // deleteToken returns a Task that is not awaited, so this method returns before the
        // deletion finishes.
        FirebaseMessaging.getInstance().deleteToken()
    }

    override fun showTransactionPush(
        contentSender: ContextWrapper,
        payload: TransactionPushPayload
    ) {
        // Code and transaction id travel as extras under transactionCodePushAction. No
        // notification is built here; a receiver in this package must act on them.
        val intent = Intent(transactionCodePushAction).apply {
            putExtra("key_extra_transaction_payload_code", payload.code)
            putExtra("key_extra_transaction_payload_tr_id", payload.transactionId)
            setPackage("agregator.taxi.fintaxidriver")
        }

        contentSender.sendBroadcast(intent, transactionCodePushPermission)
    }

    override fun openLink(context: Context, url: String) {
        // Collect browsers that also provide a Custom Tabs service
        val activityIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
        val pm: PackageManager = context.packageManager

        // Any activity that can view an http URL counts as a browser. Each one is kept only if its
        // package also resolves a service for the Custom Tabs connection action.
        val resolvedActivityList = pm.queryIntentActivities(activityIntent, 0)
        val customTabsPackages = ArrayList<ResolveInfo>()

        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.action = androidx.browser.customtabs.CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
            serviceIntent.`package` = info.activityInfo.packageName
            if (pm.resolveService(serviceIntent, 0) != null) {
                customTabsPackages.add(info)
            }
        }

        // The list is never null, so only emptiness matters. With two capable browsers, the one
        // that queryIntentActivities returned first is forced through setPackage. It gets the
        // primary colour on the toolbar and shows the page title.
        if(!customTabsPackages.isNullOrEmpty()) {
            val color = ContextCompat.getColor(context, R.color.colorPrimary)
            val builder = CustomTabsIntent.Builder()
            val colorParams = CustomTabColorSchemeParams.Builder()
            colorParams.setToolbarColor(color)
            builder.setDefaultColorSchemeParams(colorParams.build())
            builder.setShowTitle(true)
            val customTabsIntent = builder.build()
            customTabsIntent.intent.setPackage(customTabsPackages.first().activityInfo.packageName)
            customTabsIntent.launchUrl(context, Uri.parse(url))
        } else {
            // Without Custom Tabs, the URL goes to any activity that can view it. resolveActivity
            // is checked first so that startActivity is not called with no handler, and a toast is
            // shown instead.
            Timber.d(IllegalStateException("No ChromeTabs available!"))
            val browserIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }

            if (browserIntent.resolveActivity(context.packageManager) != null)
                context.startActivity(browserIntent)
            else Toast.makeText(context, context.getText(R.string.error_cant_install_browser), Toast.LENGTH_LONG).show()
        }
    }

    override fun clearCache() {
    }

    override fun resetState() {
    }

    override fun logout() {
    }

    /**
     * parkTelegramNick fills both telegramUserName and parkTelegramNick. openTelegram later reads
     * telegramUserName, so a blank nick here makes it do nothing.
     */
    override fun createUsualSupport(
        regionServers: List<String>?,
        parkPhone: String,
        parkTelegramNick: String
    ): SupportArguments.UsualSupport =
        SupportArguments.UsualSupport(
            whatsAppNumber = "",
            telegramUserName = parkTelegramNick,
            emailTo = "support@example.com",
            versionName = "8.3.3",
            argsList = regionServers,
            parkPhone = parkPhone,
            parkTelegramNick = parkTelegramNick
        )

    // Members the main screens call; the balance of this aggregator
    // holds the referral bonus.
    override val neti_aggregator_id: Long = 10L
    /**
     * The version and all three package identifiers come from BuildConfig. The market and web
     * store ids are the application id itself.
     */
    override val versionName: String = BuildConfig.VERSION_NAME
    override fun getBasePackageName(): String = BuildConfig.APPLICATION_ID
    override fun marketAppId(): String = BuildConfig.APPLICATION_ID
    override fun webStoreAppId(): String = BuildConfig.APPLICATION_ID

    override fun openAppPage(context: Context, packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
        else openLink(context, "https://play.google.com/store/apps/details?id=$packageName")
    }

    override fun openTelegram(support: SupportArguments.UsualSupport?) {
        // Returns at once when support is null or its Telegram name is null or blank. Otherwise
        // the Context comes from the Koin global container, so Koin must already be started.
        val name = support?.telegramUserName?.takeIf { it.isNotBlank() } ?: return
        agregator.taxi.base.common.SupportUtils.openTelegram(
            org.koin.core.context.GlobalContext.get().get<Context>(), name
        )
    }

    /**
     * Reports the production channel whatever the build.
     */
    override fun getFlavorChannel(): FlavorChannel = FlavorChannel.PROD

    override fun setDebugMode(enabled: Boolean, context: Context) {
        // Enqueues FcmTokenWorker as unique work keyed by its class name, so REPLACE drops any
        // pending run in favour of this one. It runs only with a connected network. If the worker
        // asks to retry, the delays grow linearly from 30 seconds: 30, 60, 90 and so on. With
        // enabled true, the first run also waits 5 minutes; with false, it runs as soon as the
        // constraints allow.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val requestBuilder = OneTimeWorkRequest.Builder(FcmTokenWorker::class.java)
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 30, TimeUnit.SECONDS)
        if (enabled) {
            requestBuilder.setInitialDelay(5, TimeUnit.MINUTES)
        }
        WorkManager.getInstance(context).enqueueUniqueWork(
            FcmTokenWorker::class.java.name,
            ExistingWorkPolicy.REPLACE,
            requestBuilder.build()
        )
    }
}
