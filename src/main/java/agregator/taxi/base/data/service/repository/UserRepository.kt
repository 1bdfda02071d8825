/*
 * Declares the single operation for loading the user profile as a ResultWrapper.
 */
package agregator.taxi.base.data.service.repository

import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.ProfileData

interface UserRepository {
    suspend fun readProfile(): ResultWrapper<ProfileData>
}
