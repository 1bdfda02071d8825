/*
 * Loads the user's profile from the remote repository, binds it to the current session id, saves
 * it through the DAO and emits it as a successful result. A failed read does not emit a failure
 * result; it ends the flow with an exception.
 */
package agregator.taxi.base.domain

import agregator.taxi.base.data.db.SessionManager
import agregator.taxi.base.data.db.UserDao
import agregator.taxi.base.data.db.UserEntity
import agregator.taxi.base.data.model.ResultWrapper
import agregator.taxi.base.data.service.model.ProfileData
import agregator.taxi.base.data.service.model.toUserEntity
import agregator.taxi.base.data.service.repository.UserRepository
import kotlinx.coroutines.flow.flow

class GetUserUseCaseImpl(
    private val sessionManager: SessionManager,
    private val repository: UserRepository,
    private val userDao: UserDao,
): FlowUseCaseImpl<Unit, UserEntity>(), GetUserUseCase {

    override fun execute(param: Unit) = flow {
        val serviceUserEntity: ResultWrapper<ProfileData>  = repository.readProfile()
        val sessionId  = sessionManager.getSession().id
        // Any result other than Success throws; only a GenericError supplies a message, and other
        // failures throw with an empty one.
        if (serviceUserEntity !is ResultWrapper.Success) {
            val message = (serviceUserEntity as? ResultWrapper.GenericError)?.error?.errorMessage.orEmpty()
            throw IllegalStateException(message)
        }
        val userEntity = serviceUserEntity.value.toUserEntity(sessionId)
        // The local write happens before emitting, so collectors receive the user only after it is
        // stored.
        userDao.upsertUser(userEntity)

        emit(Result.success(userEntity))
    }
}
