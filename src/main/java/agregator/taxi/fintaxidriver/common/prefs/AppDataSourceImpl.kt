/*
 * Stores the two AppDataSource values as Kotpref long preferences, and writes each change to disk
 * at once.
 */
package agregator.taxi.fintaxidriver.common.prefs

import com.chibatching.kotpref.KotprefModel

class AppDataSourceImpl : KotprefModel(), AppDataSource {

    /**
     * Starts at 0 until a value is first written.
     */
    override var lastVisitDateTimeStamp: Long by longPref(0L)
    override var visitsCounter: Long by longPref()

    /**
     * With this set to true, Kotpref saves each property with commit() instead of apply(), so the
     * write finishes before the setter returns.
     */
    override val commitAllPropertiesByDefault: Boolean
        get() = true
}
