/*
 * Forwards the shared Analytics calls to Firebase Analytics. Logged events are also sent to
 * AppsFlyer. Country and user id are stored as user properties, not logged as events.
 */
package agregator.taxi.fintaxidriver.common

import agregator.taxi.base.common.Analytics
import agregator.taxi.base.common.appsflyer.AppsFlyerLogger
import agregator.taxi.base.data.model.Country
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsImpl(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val appsFlyerLogger: AppsFlyerLogger
) : Analytics {

    override fun trackScreen(activity: FragmentActivity, screenName: String) {
        // The screen name also serves as the screen class name.
        firebaseAnalytics.setCurrentScreen(activity, screenName, screenName)
    }

    override fun trackCountry(country: Country) {
        firebaseAnalytics.setUserProperty(
            "country",
            country.value
        )
    }

    override fun logEvent(eventName: String, bundle: Bundle?) {
        firebaseAnalytics.logEvent(eventName, bundle)
        // AppsFlyer receives only the event name; the bundle parameters reach Firebase alone.
        appsFlyerLogger.logEvent(eventName)
    }

    override fun setUserId(userId: String?) {
        // The id is stored under the user property named server, not through Firebase's user-id
        // setter. A null id is passed through unchanged.
        firebaseAnalytics.setUserProperty(
            "server",
            userId
        )
    }

}
