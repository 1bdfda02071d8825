/*
 * Declares the app-specific operations that shared base code calls without knowing the concrete
 * app. These cover the build's flavor channel, navigation between main screens, support and links,
 * session and login hooks, and transaction push notifications. getIconRes reads getFlavorChannel
 * to choose its category table.
 */
package agregator.taxi.base.common

import agregator.taxi.base.data.model.SupportArguments
import agregator.taxi.base.data.service.model.TransactionPushPayload
import agregator.taxi.base.data.service.model.UserDriverData
import agregator.taxi.base.view.ui.activity.BaseActivity
import android.content.Context
import android.content.ContextWrapper

interface AppSpecificUtils {
    fun getFlavorChannel(): FlavorChannel
    fun setDebugMode(isDebug: Boolean, context: Context)
    fun initNotifications(applicationContext: ContextWrapper)

    fun attachActivity(activity: BaseActivity)

    fun resetState()
    fun logout()

    fun openSupport()
    /**
     * Every parameter has a default, so callers may pass only what they know, such as a phone.
     */
    fun createUsualSupport(
        argsList: List<String>? = null, parkPhone: String = "", phone: String = ""
    ): SupportArguments.UsualSupport

    fun createSignInSupport(signInScreen: SignInScreen?, phone: String): SupportArguments.SignInSupport

    fun openLink(context: Context, url: String)
    /**
     * The return type is nullable Unit, so implementations may return null.
     */
    fun clearCache(): Unit?
    fun checkUpdate()

    fun openHome()
    fun openOrders()
    fun openProfile()

    fun onSessionStart()
    fun onUserLoggedIn(activity: BaseActivity, driverData: UserDriverData?, phone: String?)

    // notifications
    val transactionCodePushAction: String
    val transactionCodePushPermission: String
    fun showTransactionPush(context: ContextWrapper, payload: TransactionPushPayload)

    // Members the main screens call.
    val neti_aggregator_id: Long
    val versionName: String
    fun getBasePackageName(): String
    fun marketAppId(): String
    fun webStoreAppId(): String
    fun openAppPage(context: Context, packageName: String)
    fun openTelegram(support: SupportArguments.UsualSupport?)
}
