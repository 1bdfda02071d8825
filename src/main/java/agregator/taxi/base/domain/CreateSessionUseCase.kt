/*
 * Contract for a flow use case that takes a SessionInput and yields Unit.
 */
package agregator.taxi.base.domain

import agregator.taxi.base.data.model.SessionInput

interface CreateSessionUseCase: FlowUseCase<SessionInput, Unit>
