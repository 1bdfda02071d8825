/*
 * Sends analytics events to AppsFlyer with an empty parameter map, first making sure each name
 * starts with the "af" prefix.
 */
package agregator.taxi.base.common.appsflyer

import agregator.taxi.base.AppHelpers
import android.app.Application
import com.appsflyer.AppsFlyerLib
import timber.log.Timber

class AppsFlyerLoggerImpl(private val application: Application) :
  AppsFlyerLogger {

  override fun logEvent(eventName: String) {
    val eventPrefix = EVENT_PREFIX
    val params: Map<String, Any> = emptyMap()

    val allParts = mutableListOf<String>()
    // For example, "ride_done" becomes "af_ride_done" and "af_ride_done" stays the same. A name
    // already starting with "af" is never prefixed, and a blank name ends up as just "af" because
    // blanks are filtered out.
    if (!eventName.startsWith(eventPrefix)) allParts.add(eventPrefix)
    allParts.add(eventName)

    val name = allParts.filter(String::isNotBlank).joinToString(SEPARATOR)
    Timber.d(AppHelpers.concatTwo("logging ", name))
    AppsFlyerLib.getInstance().logEvent(application, name, params)
  }

  companion object {
    private const val EVENT_PREFIX = "af"
    private const val SEPARATOR = "_"
  }
}
