/*
 * Contract for a flow use case that stores a TempTokensParam and yields Unit.
 */
package agregator.taxi.base.domain

import agregator.taxi.base.data.model.TempTokensParam

interface CreateTempTokensUseCase: FlowUseCase<TempTokensParam, Unit>
