/*
 * Builds an SmsReceiverTrackerImpl around a listener that the caller must pass as a Koin
 * parameter; nothing is taken from the scope.
 */
package agregator.taxi.fintaxidriver

import agregator.taxi.base.common.SmsReceiverTracker
import agregator.taxi.fintaxidriver.common.SmsReceiverTrackerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("PropertyName", "unused", "LocalVariableName")
internal object SmsReceiverTrackerFactory : Function2<Scope, ParametersHolder, SmsReceiverTrackerImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SmsReceiverTrackerImpl {
        // The listener is passed as the first factory parameter
        val (listener: SmsReceiverTracker.Listener) = p2
        return SmsReceiverTrackerImpl(listener)
    }
}
