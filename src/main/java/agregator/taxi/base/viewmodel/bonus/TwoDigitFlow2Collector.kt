/*
 * Formats each incoming Long with the shared "00" pattern and emits the string downstream, so 7
 * becomes "07".
 */
package agregator.taxi.base.viewmodel.bonus

import kotlinx.coroutines.flow.FlowCollector

class TwoDigitFlow2Collector(
    private val downstream: FlowCollector<String>
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        downstream.emit(BonusesLotteryViewModel.twoDigitFormat.format(value))
    }
}
