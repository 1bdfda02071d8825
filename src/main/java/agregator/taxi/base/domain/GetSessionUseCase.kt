/*
 * Use case contract that streams the current session as a Result.
 */
package agregator.taxi.base.domain

import agregator.taxi.base.data.db.SessionEntity

interface GetSessionUseCase : FlowUseCase<Unit, SessionEntity>
