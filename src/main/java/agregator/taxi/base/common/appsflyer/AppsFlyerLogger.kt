/*
 * Contract for sending a named analytics event to AppsFlyer.
 */
package agregator.taxi.base.common.appsflyer

interface AppsFlyerLogger {

  fun logEvent(eventName: String)
}
