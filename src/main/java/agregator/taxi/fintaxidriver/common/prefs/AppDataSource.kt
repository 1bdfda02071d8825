/*
 * Declares two mutable Long values: a last-visit timestamp and a visit counter.
 */
package agregator.taxi.fintaxidriver.common.prefs

interface AppDataSource {

    var lastVisitDateTimeStamp: Long
    var visitsCounter: Long
}
