/*
 * A flow of strings that formats every upstream Long by wrapping the downstream collector in
 * TwoDigitFlow1Collector.
 */
package agregator.taxi.base.viewmodel.bonus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TwoDigitFlow1(
    private val upstream: Flow<Long>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        return upstream.collect(TwoDigitFlow1Collector(collector))
    }
}
