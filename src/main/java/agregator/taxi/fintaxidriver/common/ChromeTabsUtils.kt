/*
 * Declares an empty singleton object with no members or behaviour.
 */
package agregator.taxi.fintaxidriver.common

object ChromeTabsUtils
