/*
 * Turns a stream of remaining seconds into "HH:MM:SS" text and passes each value downstream as it
 * arrives. It uses the view model's shared two-digit format, caps hours at 99 and shows any
 * negative part as 00.
 */
package agregator.taxi.base.viewmodel.bonus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SecondsTextFlow(
    private val source: Flow<Long>,
    private val model: BonusesExchangeViewModel
): Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(object: FlowCollector<Long> {
            override suspend fun emit(value: Long) {

                val intervalSec = value

                // For example, 3725 seconds split into 1 hour, 2 minutes and 5 seconds, which
                // gives "01:02:05".
                val hours = intervalSec / 3600
                val minutes = (intervalSec - hours * 3600) / 60
                val seconds = intervalSec - hours * 3600 - minutes * 60

                val timeFormat = BonusesExchangeViewModel.timeFormat
                // 400000 seconds is 111 hours, which is shown as "99".
                val hoursPresentation = timeFormat.format(hours.coerceIn(0L, 99L))
                val minutesPresentation = timeFormat.format(minutes.coerceAtLeast(0L))
                val secondsPresentation = timeFormat.format(seconds.coerceAtLeast(0L))

                val fullPresentation = "$hoursPresentation:$minutesPresentation:$secondsPresentation"

                collector.emit(fullPresentation)
            }
        })
    }
}
