/*
 * Holds a single shared flags constant whose value is 0.
 */
package agregator.taxi.fintaxidriver.data.worker

object WorkerUtils {

    const val DEFAULT_FLAGS = 0
}
