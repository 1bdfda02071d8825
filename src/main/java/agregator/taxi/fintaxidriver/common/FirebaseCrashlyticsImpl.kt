/*
 * Routes crash reporting to the FirebaseCrashlytics singleton, fetched again on each call. Setting
 * the user id also updates the AppsFlyer customer id.
 */
package agregator.taxi.fintaxidriver.common

import agregator.taxi.base.common.Crashlytics
import com.appsflyer.AppsFlyerLib
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseCrashlyticsImpl : Crashlytics {

    override fun setUserId(userId: String) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setUserId(userId)
        // Keeps the AppsFlyer customer id equal to the Crashlytics user id.
        AppsFlyerLib.getInstance().setCustomerUserId(userId)
    }

    override fun recordException(t: Throwable) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.recordException(t)
    }

    override fun log(message: String) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log(message)
    }
}
