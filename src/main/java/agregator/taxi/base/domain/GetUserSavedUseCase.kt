/*
 * Use case contract for the user saved for the current session.
 */
package agregator.taxi.base.domain

import agregator.taxi.base.data.db.UserEntity

interface GetUserSavedUseCase : FlowUseCase<Unit, UserEntity>
