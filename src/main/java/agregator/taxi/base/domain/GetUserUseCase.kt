/*
 * Use case contract that streams a user as a Result.
 */
package agregator.taxi.base.domain

import agregator.taxi.base.data.db.UserEntity

interface GetUserUseCase : FlowUseCase<Unit, UserEntity>
